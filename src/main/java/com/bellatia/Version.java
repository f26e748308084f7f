package com.bellatia;

/**
 * These constant strings are inlined into callers at compile time, so callers must be recompiled
 * to see new values.
 */
public class Version
{
  /**
   * The current Bellatia framework release version.
   */
  public static final String release = "1.0.4";

  /**
   * The release date of the current version.
   */
  public static final String releaseDate = "2026-02-02";

  /**
   * @deprecated Use {@link #release} instead.
   */
  @Deprecated
  public static final String value = release;
}
