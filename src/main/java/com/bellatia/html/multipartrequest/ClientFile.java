/*
 * Describes an uploaded file by its client-side name, the path of its local copy and its content
 * type; size and contents are read from that local path on each call rather than stored.
 */
package com.bellatia.html.multipartrequest;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class ClientFile {
	private String originalFilename;
	private String localFilename;
	private String contentType;

	public ClientFile(String filename, String localFilename, String contentType) {
		this.originalFilename = filename;
		this.localFilename = localFilename;
		this.contentType = contentType;
	}

	public String getOriginalFilename() {
		return originalFilename;
	}

	public String getLocalFilename() {
		return localFilename;
	}

	public String getContentType() {
		return contentType;
	}

	/**
	 * File.length returns 0 when the path does not exist, so a missing local copy reads as an
	 * empty file.
	 */
	public long getSize() {
		File file = new File(localFilename);
		return file.length();
	}

	public byte[] getBytes() throws IOException {
		return Files.readAllBytes(new File(localFilename).toPath());
	}
}
