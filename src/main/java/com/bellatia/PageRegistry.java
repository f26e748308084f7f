/*
 * Static lookup from a page class's fully qualified name to its PageInfo; it returns null before
 * register supplies a map, or for unknown names.
 */
package com.bellatia;

import java.util.Map;

public final class PageRegistry
{
   public static final String PAGE_STORE = "bellatia.page.store";
   private static Map<String, PageInfo> pageInfoMap;
   
   private PageRegistry()
   {
   }
   
   public static void register(Map<String, PageInfo> map)
   {
      pageInfoMap = map;
   }
   
   public static PageInfo getPageInfo(Class pageClass)
   {
      return pageInfoMap != null ? pageInfoMap.get(pageClass.getName()) : null;
   }
}
