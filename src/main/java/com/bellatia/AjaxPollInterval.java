package com.bellatia;

/**
 * Ajax poll interval.
 *
 *
 */
public final class AjaxPollInterval
{
	/** Polling disabled */
	public static final long DISABLED = 0;
	
	/** Use application default. */
	public static final long APP_DEFAULT = -1;

	/**
	 * Starts at DISABLED (0). APP_DEFAULT (-1) is a marker value, so callers must check for it
	 * before treating the value as milliseconds.
	 */
	private long value = DISABLED;
	
	/**
	 * Constructor.
	 */
	public AjaxPollInterval()
	{		
	}

	/**
	 * Constructor.
	 * 
	 * @param value The value.
	 */
	public AjaxPollInterval(long value)
	{
		this.value = value;
	}
	
	/**
	 * Sets the value.
	 *
	 * @param value The value.
	 * @return This interval.
	 */
	public AjaxPollInterval setValue(long value)
	{
		this.value = value;
		return this;
	}

	/**
	 * Returns the value.
	 * 
	 * @return The value.
	 */
	public long getValue()
	{
		return value;
	}		
}
