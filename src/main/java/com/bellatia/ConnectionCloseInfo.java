package com.bellatia;

/**
 * The close code and reason of a closed connection.
 */
public final class ConnectionCloseInfo
{
	private final int code;
	private final String reason;

	/**
	 * Constructor.
	 *
	 * @param code The close code, e.g. 1000 for a normal closure.
	 * @param reason The close reason, may be empty or null.
	 */
	public ConnectionCloseInfo(int code, String reason)
	{
		this.code = code;
		this.reason = reason;
	}

	/**
	 * Returns the close code.
	 *
	 * @return The close code.
	 */
	public int getCode()
	{
		return code;
	}

	/**
	 * Returns the close reason.
	 *
	 * @return The close reason.
	 */
	public String getReason()
	{
		return reason;
	}

	@Override
	public String toString()
	{
		return code + " " + reason;
	}
}
