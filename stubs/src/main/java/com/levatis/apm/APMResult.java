// Stand-in for the APM host's base of a task result.
package com.levatis.apm;

public class APMResult
{
	private String errorMsg = "";
	private int returnCode = 0;

	public String getErrorMsg()
	{
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg)
	{
		this.errorMsg = errorMsg;
	}

	public int getReturnCode()
	{
		return returnCode;
	}

	public void setReturnCode(int returnCode)
	{
		this.returnCode = returnCode;
	}
}
