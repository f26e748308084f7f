/*
 * Holds a page class, its Page annotation and its URL parameter names, and records once at
 * construction whether the class carries RequiresAuth.
 */
package com.bellatia;

import com.bellatia.annotations.Page;
import com.bellatia.annotations.RequiresAuth;

import java.util.List;

public class PageInfo
{
   private final Class pageClass;
   private final Page annotation;
   private final List<String> urlParams;
   private final boolean requiresAuth;
   
   public PageInfo(Class pageClass, Page annotation, List<String> urlParams)
   {
      this.pageClass = pageClass;
      this.annotation = annotation;
      this.urlParams = urlParams;
      // isAnnotationPresent finds RequiresAuth on a superclass only when that annotation type is
      // @Inherited.
      this.requiresAuth = pageClass.isAnnotationPresent(RequiresAuth.class);
   }

   public Class getPageClass()
   {
      return pageClass;
   }

   public Page getAnnotation()
   {
      return annotation;
   }

   public List<String> getUrlParams()
   {
      return urlParams;
   }

   public boolean isRequiresAuth()
   {
      return requiresAuth;
   }   
}
