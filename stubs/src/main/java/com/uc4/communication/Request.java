// Stand-in for the client API's base of a request sent to the engine.
package com.uc4.communication;

import java.io.IOException;

public abstract class Request
{
	private MessageBox messageBox;

	/**
	 * Carries out the request on the connection's engine.
	 */
	protected abstract void send(Connection connection) throws IOException;

	/**
	 * The engine's answer to a refused request, else null.
	 */
	public MessageBox getMessageBox()
	{
		return messageBox;
	}

	protected void refuse(String text)
	{
		messageBox = new MessageBox(text);
	}

	public static class MessageBox
	{
		private final String text;

		MessageBox(String text)
		{
			this.text = text;
		}

		public String getText()
		{
			return text;
		}
	}
}
