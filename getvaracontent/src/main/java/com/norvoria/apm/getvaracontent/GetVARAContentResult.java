/*
 * Carries the outcome of one VARA read: a success flag, the '|'-joined keys, up to five '|'-joined
 * value columns, and row and column counts. GetVARAContent fills it after previewing the VARA.
 * Fields that are not set keep their empty or zero defaults, so callers see '' for absent columns.
 */
package com.norvoria.apm.getvaracontent;

import com.levatis.apm.APMResult;

public class GetVARAContentResult extends APMResult
{
	/**
	 * Stays false unless set; both setter pairs below write this one field.
	 */
	private boolean varaContentSucceed = false;
	private String allKeys = "";
	private String allValuesColumn1 = "";
	private String allValuesColumn2 = "";
	private String allValuesColumn3 = "";
	private String allValuesColumn4 = "";
	private String allValuesColumn5 = "";
	/**
	 * Total previewed rows as set by the reader, not only those passing the key filter.
	 */
	private int numberOfRecords = 0;
	/**
	 * Length of the last matching row, key column included.
	 */
	private int numberOfColumns = 0;
	
	
	public GetVARAContentResult()
	{
		super();
	}
	
	public String getAllKeys() 
	{
		return allKeys;
	}
	
	/**
	 * Stores the joined keys that getAllKeys returns.
	 */
	public void setAllResults(String allKeys) 
	{
		this.allKeys = allKeys;
	}
	
	public boolean getVARAContentSucceed() 
	{
		return varaContentSucceed;
	}
	
	public String getAllValuesColumn1() 
	{
		return allValuesColumn1;
	}
	
	public void setAllValuesColumn1(String allValuesColumn1) 
	{
		this.allValuesColumn1 = allValuesColumn1;
	}

	public String getAllValuesColumn2() 
	{
		return allValuesColumn2;
	}
	
	public void setAllValuesColumn2(String allValuesColumn2) 
	{
		this.allValuesColumn2 = allValuesColumn2;
	}
	
	public String getAllValuesColumn3() 
	{
		return allValuesColumn3;
	}
	
	public void setAllValuesColumn3(String allValuesColumn3) 
	{
		this.allValuesColumn3 = allValuesColumn3;
	}
	
	public String getAllValuesColumn4() 
	{
		return allValuesColumn4;
	}
	
	public void setAllValuesColumn4(String allValuesColumn4) 
	{
		this.allValuesColumn4 = allValuesColumn4;
	}
	
	public String getAllValuesColumn5() 
	{
		return allValuesColumn5;
	}
	
	public void setAllValuesColumn5(String allValuesColumn5) 
	{
		this.allValuesColumn5 = allValuesColumn5;
	}
	
	/**
	 * Same effect as setVaraContentSucceed; the parameter name does not change what is stored.
	 */
	public void setVARAContentSucceed(boolean varaExists) 
	{
		this.varaContentSucceed = varaExists;
	}
	
	public boolean isVaraContentSucceed() {
		return varaContentSucceed;
	}

	public void setVaraContentSucceed(boolean varaContentSucceed) {
		this.varaContentSucceed = varaContentSucceed;
	}

	public int getNumberOfRecords() {
		return numberOfRecords;
	}

	public void setNumberOfRecords(int numberOfRecords) {
		this.numberOfRecords = numberOfRecords;
	}

	public int getNumberOfColumns() {
		return numberOfColumns;
	}

	public void setNumberOfColumns(int numberOfColumns) {
		this.numberOfColumns = numberOfColumns;
	}
	
}
