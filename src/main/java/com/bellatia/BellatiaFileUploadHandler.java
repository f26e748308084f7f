/*
 * Servlet that takes multipart POST uploads and hands the uploaded files to an element of a
 * session page as a client upload event. The body is parsed into parameters and files, with files
 * placed under the temp file store's path. Then pageid selects the page, targetid selects the
 * element, and fileid labels the upload. When the page is found, its Ajax response is written
 * whether or not an event fired; otherwise nothing is written. Only POST is overridden here.
 */
package com.bellatia;

import com.bellatia.html.Element;
import com.bellatia.html.HtmlPage;
import com.bellatia.html.multipartrequest.ClientFile;
import com.bellatia.html.multipartrequest.MultipartRequestParser;
import com.bellatia.jakarta.JakartaHttpRequest;
import com.bellatia.jakarta.JakartaHttpResponse;
import com.bellatia.messaging.events.client.ClientFileUploadEvent;

import jakarta.servlet.ServletException;
import jakarta.servlet.annotation.WebServlet;
import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.util.List;

@WebServlet(name="BellatiaFileUploadHandler", urlPatterns = {"/BellatiaFileUploadHandler"})
public class BellatiaFileUploadHandler extends HttpServlet {
    private static final BellatiaLog LOG = BellatiaLog.getLogger(BellatiaFileUploadHandler.class);
    
    protected void processRequest(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException {
        try {
            BellatiaHttpRequest webRequest = new JakartaHttpRequest(request);
            BellatiaHttpResponse webResponse = new JakartaHttpResponse(response);
            MultipartRequestParser parser = new MultipartRequestParser();
            // The ids below come from the parser's parameters, so parsing must finish before any
            // of them is read.
            parser.parse(webRequest, TempFileStore.getInstance().getPath());
            Parameters params = parser.getParameters();
            List<ClientFile> files = parser.getFiles();
            String pageId = params.getParameterValue("pageid");
            // A null page skips both dispatch and response, so the client gets an empty reply.
            HtmlPage page = BellatiaSession.get().getPage(pageId);
            
            if (page != null) {
                String targetId = params.getParameterValue("targetid");
                Integer fileId = params.getParameterValueAsInt("fileid");
                // A null fileid becomes 0, so the event always receives a number.
                fileId = fileId != null ? fileId : 0;
                
                if (targetId != null) {
                    Element target = page.getElementById(targetId);
                    
                    // An unknown element id or an upload with no files sends no event, but the
                    // page response below still goes out.
                    if (target != null && !files.isEmpty()) {
                        ClientFileUploadEvent event = new ClientFileUploadEvent(fileId, files);
                        event.setSource(target);
                        event.setTarget(target);
                        target.dispatchEvent(event);
                    }
                }
                
                // Sent for every found page, so the client gets the page's pending updates even
                // when no event was dispatched.
                page.sendAjaxResponse(webResponse);
            }
        }
        catch(IOException ex) {
            LOG.warning("File upload error", ex);
            // Only IOException is wrapped, after logging; other exceptions propagate unchanged.
            throw new BellatiaFileUploadException(ex);
        }
    }
    
    /**
     * Handles the HTTP <code>POST</code> method.
     * @param request servlet request
     * @param response servlet response
     * @throws ServletException if a servlet-specific error occurs
     * @throws IOException if an I/O error occurs
     */
    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException {
        processRequest(request, response);
    }
    
    /**
     * Returns a short description of the servlet.
     * @return a String containing servlet description
     */
    @Override
    public String getServletInfo() {
        return "Bellatia File Upload Handler";
    }
    
}
