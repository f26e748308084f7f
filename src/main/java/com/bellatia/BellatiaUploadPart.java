/*
 * Read-only view of one uploaded part: its name, content type, headers and content stream.
 */
package com.bellatia;

import java.io.IOException;
import java.io.InputStream;

public interface BellatiaUploadPart
{
   public String getName();
   public String getContentType();
   public InputStream getInputStream() throws IOException;
   public String getHeader(String name);
}
