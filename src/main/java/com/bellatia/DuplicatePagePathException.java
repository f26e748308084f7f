package com.bellatia;

/**
 * Thrown at startup when two page or CSS classes declare the same path.
 */
public class DuplicatePagePathException extends RuntimeException
{
	/**
	 * Constructor.
	 *
	 * @param className The class declaring the path.
	 * @param existingClassName The class already registered for the path.
	 * @param path The duplicated path.
	 */
	public DuplicatePagePathException(String className, String existingClassName, String path)
	{
		super(String.format("Duplicate path \"%s\": %s and %s", path, className, existingClassName));
	}
}
