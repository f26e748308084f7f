package com.bellatia;

/**
 * Holds the directory where temporary files, such as uploads, are stored.
 * Defaults to the system temporary directory.
 */
public final class TempFileStore
{
	private static final TempFileStore instance = new TempFileStore();

	private volatile String path = System.getProperty("java.io.tmpdir");

	private TempFileStore()
	{
	}

	/**
	 * Returns the global temporary file store.
	 *
	 * @return The temporary file store.
	 */
	public static TempFileStore getInstance()
	{
		return instance;
	}

	/**
	 * Sets the temporary file store path.
	 *
	 * @param path The path.
	 */
	public void setPath(String path)
	{
		this.path = path;
	}

	/**
	 * Returns the temporary file store path.
	 *
	 * @return The path.
	 */
	public String getPath()
	{
		return path;
	}
}
