package com.bellatia.utils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * A resource on the classpath, looked up through the thread's context class loader and then
 * through the loader of this class, so resources of a deployed web application are found.
 */
public class ResourceFile extends BellatiaFile {
    private final String path;

    /**
     * @param path The resource path, such as "bellatia.properties"; a leading '/' is ignored.
     */
    public ResourceFile(String path) {
        this.path = path.startsWith("/") ? path.substring(1) : path;
    }

    private URL getUrl() {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        URL url = loader != null ? loader.getResource(path) : null;
        if (url == null) {
            url = ResourceFile.class.getClassLoader().getResource(path);
        }
        return url;
    }

    @Override
    public InputStream getInputStream() throws IOException {
        // The caller must close the stream; throws if the resource does not exist.
        URL url = getUrl();
        if (url == null) {
            throw new FileNotFoundException("Resource not found: " + path);
        }
        return url.openStream();
    }

    @Override
    public boolean exists() {
        return getUrl() != null;
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
