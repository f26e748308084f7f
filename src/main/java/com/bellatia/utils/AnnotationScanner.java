package com.bellatia.utils;

import io.github.classgraph.ClassGraph;
import io.github.classgraph.ClassInfo;
import io.github.classgraph.ScanResult;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Finds the classes in a set of packages, and their subpackages, that carry an annotation.
 * Classes are found through the thread's context class loader, so the classes of a web
 * application deployed in a servlet container are included.
 */
public class AnnotationScanner {
    private final String[] packages;

    /**
     * @param packages The packages to scan; none means nothing is found.
     */
    public AnnotationScanner(String[] packages) {
        this.packages = packages.clone();
    }

    /**
     * Returns the classes in the scanned packages annotated with the given annotation.
     *
     * @param annotation The annotation type.
     * @return The annotated classes, loaded; empty if none.
     */
    public Set<Class<?>> getTypesAnnotatedWith(Class<? extends Annotation> annotation) {
        if (packages.length == 0) {
            return Collections.emptySet();
        }
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) {
            loader = AnnotationScanner.class.getClassLoader();
        }
        Set<Class<?>> types = new LinkedHashSet<>();
        try (ScanResult result = new ClassGraph()
                .enableClassInfo()
                .enableAnnotationInfo()
                .acceptPackages(packages)
                .addClassLoader(loader)
                .scan()) {
            for (ClassInfo classInfo : result.getClassesWithAnnotation(annotation.getName())) {
                types.add(classInfo.loadClass());
            }
        }
        return types;
    }
}
