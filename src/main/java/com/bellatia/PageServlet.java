/*
 * Base servlet for pages. GET and POST both create a new instance of the class enclosing the
 * concrete servlet subclass, cast it to HttpFile, and let it write through Jakarta request and
 * response wrappers. Any failure, such as a missing no-argument constructor or a class that is not
 * an HttpFile, is logged and rethrown as ServletException.
 */
package com.bellatia;

import com.bellatia.jakarta.JakartaHttpRequest;
import com.bellatia.jakarta.JakartaHttpResponse;

import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

public abstract class PageServlet extends HttpServlet
{
   private static final BellatiaLog LOG = BellatiaLog.getLogger(PageServlet.class);
   
   @Override
   protected void doGet(HttpServletRequest request, HttpServletResponse response) 
      throws ServletException
   {
      processRequest(request, response);
   }

   /** 
    * Handles the HTTP <code>POST</code> method.
    * @param request servlet request
    * @param response servlet response
    * @throws ServletException if a servlet-specific error occurs
    */
   @Override
   protected void doPost(HttpServletRequest request, HttpServletResponse response) 
      throws ServletException
   {
      processRequest(request, response);
   }
   
   protected void processRequest(HttpServletRequest request, 
      HttpServletResponse response) throws ServletException
   {
      try
      {
         BellatiaHttpRequest webRequest = new JakartaHttpRequest(request);
         BellatiaHttpResponse webResponse = new JakartaHttpResponse(response);

         // getEnclosingClass is null for a top-level subclass, so the servlet must be nested in
         // its page class; otherwise the NullPointerException surfaces as a ServletException.
         String pageClassName = this.getClass().getEnclosingClass().getName();
         LOG.debug("Creating page: {0}", pageClassName);
         HttpFile httpFile = (HttpFile)Class.forName(pageClassName).getDeclaredConstructor().newInstance();
         // The page is still instantiated even when its output is then skipped.
         if (!response.isCommitted()) // skip if the response is already committed
            httpFile.write(webRequest, webResponse);
      }
      catch (Exception ex)
      {
         LOG.error("Failed to process page request", ex);
         throw new ServletException(ex);
      }
   }
}
