package com.bellatia;

/**
 * A width and height in pixels.
 */
public final class Size
{
	private final int width;
	private final int height;

	/**
	 * Constructor.
	 *
	 * @param width The width.
	 * @param height The height.
	 */
	public Size(int width, int height)
	{
		this.width = width;
		this.height = height;
	}

	/**
	 * Returns the width.
	 *
	 * @return The width.
	 */
	public int getWidth()
	{
		return width;
	}

	/**
	 * Returns the height.
	 *
	 * @return The height.
	 */
	public int getHeight()
	{
		return height;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (!(obj instanceof Size))
		{
			return false;
		}
		Size other = (Size)obj;
		return width == other.width && height == other.height;
	}

	@Override
	public int hashCode()
	{
		return 31 * width + height;
	}

	@Override
	public String toString()
	{
		return width + "x" + height;
	}
}
