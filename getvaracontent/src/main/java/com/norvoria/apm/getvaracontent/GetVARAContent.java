/*
 * Reads a VARA object and flattens its rows into '|'-separated strings. execute validates the
 * name, opens the object over the inherited connection, previews its rows, keeps those whose key
 * matches the filter regex, and closes the object. Keys and up to five value columns go into a
 * GetVARAContentResult with the trailing separator trimmed. Any exception instead yields a failed
 * result with return code 2.
 */
package com.norvoria.apm.getvaracontent;

import com.norvoria.apm.exceptions.MandatoryParameterMissing;
import com.norvoria.apm.exceptions.VARANotAvailableException;
import com.levatis.apm.annotations.APM;
import com.levatis.apm.annotations.BPMNParam;
import com.levatis.apm.uc4.Uc4ApmWorkItemHandler;
import com.uc4.api.UC4ObjectName;
import com.uc4.api.objects.Variable;
import com.uc4.communication.requests.CloseObject;
import com.uc4.communication.requests.OpenObject;
import com.uc4.communication.requests.PreviewVariable;

@APM(
	category = "Automation Engine",
	description = "Retrieves values from VARA objects",
	displayName = "Get values from a VARA objects",
	tasktype = "GetVARAContent",
version = "1.50"  )
public class GetVARAContent extends Uc4ApmWorkItemHandler
{

	/**
	 * Name of the VARA to read; it must be at least two characters long.
	 */
	@BPMNParam(
	        mapping = "VARAName"
	)
	private String sVaraName;

	/**
	 * Regex matched against each row's whole key; null or empty selects every row.
	 */
	@BPMNParam(
	 mapping = "KeyFilter"
	 )
	private String sKeyFilter;


	@Override
	protected GetVARAContentResult execute()
	{
		GetVARAContentResult result = new GetVARAContentResult();
		String[] allValuesColumn = null;
		String allKeys = "";
	

		try
		{
			if (sVaraName == null)
			{
				throw new MandatoryParameterMissing("GetVARAContent: VARA name parameter is missing");
			}
			if (sVaraName.length() < 2)
			{
				throw new MandatoryParameterMissing("GetVARAContent: VARA Name parameter is missing or incorrect");
			}
			
			if (sKeyFilter == null)
			{
			   sKeyFilter = "";
			} 

			UC4ObjectName varaName = new UC4ObjectName(sVaraName);

			OpenObject openVara = new OpenObject(varaName);
			getUc4Connection().sendRequestAndWait(openVara);

			Variable vara = (Variable) openVara.getUC4Object();
			// The cast throws a ClassCastException for an object that is not a Variable, and the
			// catch below reports it like any other error.
			if (null == vara)
			{
				throw new VARANotAvailableException("The VARA '" + sVaraName + "' is not available or can not be opened");
			}
			

			if (sKeyFilter.length() == 0)
			{
				sKeyFilter = ".*";
			}

			PreviewVariable prevVar = new PreviewVariable(vara);
			getUc4Connection().sendRequestAndWait(prevVar);
			
			int rowNumber = prevVar.size();
			// Counts every previewed row, before the key filter is applied.
			result.setNumberOfRecords(rowNumber);

			// Sized from the first row (none for an empty VARA); slot cnt-1 collects value column
			// cnt, since column 0 is the key.
			allValuesColumn = new String[rowNumber == 0 ? 0 : prevVar.getRow(0).length];
			
			for (int rowCnt = 0; rowCnt < rowNumber; rowCnt++)
			{
				String[] resultColumns = prevVar.getRow(rowCnt);
				// String.matches needs the whole key to match, so filter 'A' skips key 'AB'.
				if (! resultColumns[0].matches(sKeyFilter))
				{
					continue;
				}
				allKeys = allKeys + resultColumns[0] + "|"; // add key
				// Set for each matching row, so it stays 0 when no key matches, and then no value
				// column is published.
				result.setNumberOfColumns(resultColumns.length);
				
				for (int cnt = 1; cnt < resultColumns.length; cnt++) // add values
				{
					if (allValuesColumn[cnt - 1] == null)
					{
						allValuesColumn[cnt - 1] = "";
					}
					// Rows [A,1,x] and [B,2,y] give slot 0 '1|2|' and slot 1 'x|y|'.
					allValuesColumn[cnt - 1] = allValuesColumn[cnt - 1] + resultColumns[cnt] + "|" ;
				}
				
			}

			CloseObject close = new CloseObject(vara);
			getUc4Connection().sendRequestAndWait(close);

		}
		catch (Exception e)
		{
			// Any failure, including a missing parameter or an unavailable VARA, ends here with
			// return code 2 and no keys or values set.
			result.setErrorMsg("GetVARAContent: " + e.getMessage());
			log.error("GetVARAContent: " + e.getMessage());
			result.setVARAContentSucceed(false);
			result.setReturnCode(2);
			return result;
		}

		result.setVARAContentSucceed(true);
		// Keys 'A|B|' become 'A|B'; with no matching row the string stays empty.
		result.setAllResults(removeLastSeparator(allKeys, "|"));
		// The column count includes the key, so more than 1 means at least one value column;
		// values past the fifth are never published.
		if (result.getNumberOfColumns() > 1)
		{
			result.setAllValuesColumn1(removeLastSeparator(allValuesColumn[0], "|"));
		}
		if (result.getNumberOfColumns() > 2)
		{
			result.setAllValuesColumn2(removeLastSeparator(allValuesColumn[1], "|"));
		}
		if (result.getNumberOfColumns() > 3)
		{
			result.setAllValuesColumn3(removeLastSeparator(allValuesColumn[2], "|"));
		}
		if (result.getNumberOfColumns() > 4)
		{
			result.setAllValuesColumn4(removeLastSeparator(allValuesColumn[3], "|"));
		}
		if (result.getNumberOfColumns() > 5)
		{
			result.setAllValuesColumn5(removeLastSeparator(allValuesColumn[4], "|"));
		}
		
		return result;
	}
	 

	protected void abort()
	{
		log.debug("GetVARAContent:  aborted");
	}

	/**
	 * Drops only one trailing character, so the separator is taken to be a single character.
	 */
	private String removeLastSeparator(String input, String Separator)
	{
		// remove last separator
		if (input.endsWith(Separator))
		{
			input = input.substring(0, input.length() - 1);
		}
		return input;
	}

}
