package com.bellatia;

import com.bellatia.html.HtmlPage;
import com.bellatia.jakarta.JakartaHttpRequest;
import com.bellatia.jakarta.JakartaHttpResponse;
import com.bellatia.json.JsonArray;
import com.bellatia.messaging.commands.JavaScriptCommand;

import jakarta.servlet.ServletException;
import jakarta.servlet.annotation.WebServlet;
import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;

/**
 * This servlet handles events from an existing (running) Bellatia
 * web application.
 */
@WebServlet(name="BellatiaAjaxEventHandler", urlPatterns = {"/BellatiaAjaxEventHandler"})
public final class BellatiaAjaxEventHandler extends HttpServlet {
    private static final BellatiaLog LOG = BellatiaLog.getLogger(BellatiaAjaxEventHandler.class);

    // GET and POST both route here. A page id the session cannot resolve gets a JSON reply asking
    // the client to reload, not an error.
    protected void processRequest(HttpServletRequest request, HttpServletResponse response) {
        final BellatiaHttpRequest webRequest = new JakartaHttpRequest(request);
        final BellatiaHttpResponse webResponse = new JakartaHttpResponse(response);
        BellatiaSession session = BellatiaSession.get();
        String pageId = request.getParameter("pageid");
        // Marks the page as current in the session as well as looking it up; null means the page
        // is no longer available.
        HtmlPage ownerPage = session.setCurrentPage(pageId);

        if (ownerPage != null) {
            ownerPage.handleAjaxRequest(webRequest, webResponse);
        }
        else {
            // The page is no longer available, so ask the client to reload
            sendPageReloadResponse(response);
        }
    }

    /**
     * Handles the HTTP <code>GET</code> method.
     * @param request servlet request
     * @param response servlet response
     * @throws ServletException if a servlet-specific error occurs
     * @throws IOException if an I/O error occurs
     */
    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException {
        processRequest(request, response);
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
        return "Bellatia Ajax Event Handler";
    }
    
    private void logAjaxRequest(String msg, BellatiaSession session, ClientProfile profile, String pageId, Parameters parameters) {
    	LOG.debug("{0} => {1}, {2}, {3}, {4}",
    			msg,
    			profile != null ? profile.getIpAddress() : "---",
    			session.getId(),
    			pageId, 
    			parameters.toString());

    }

	// Errors are logged, not rethrown, so the client receives whatever was written before the
	// failure.
	private void sendPageReloadResponse(HttpServletResponse response) {
		PrintWriter writer = null;
		try {
			JsonArray root = new JsonArray();
			JavaScriptCommand command = new JavaScriptCommand("reloadPageOnCacheError();");
			root.add(command.toJson());
			
			String content = root.toString();
			response.setContentType("application/json");
			response.setCharacterEncoding("UTF-8");
			// Length is counted in UTF-8 bytes to match the writer's encoding; a character count
			// would be wrong for non-ASCII content.
			response.setContentLength(content.getBytes("UTF-8").length);
			// Autoflush acts only on println, so the printed content reaches the client when close
			// runs in finally. Closing also closes the response output stream.
			writer = new PrintWriter(new OutputStreamWriter(response.getOutputStream(), StandardCharsets.UTF_8), true);
            writer.print(content);
		}
		catch(Exception ex) {
			LOG.error("AJAX handler error", ex);
		}
		finally {
			if (writer != null) writer.close();
		}
	}

	private void sendEmptyResponse(HttpServletResponse response) {
		PrintWriter writer = null;
		try {
			String content = "[]";
			response.setContentType("application/json");
			response.setCharacterEncoding("UTF-8");
			response.setContentLength(content.getBytes("UTF-8").length);
			writer = new PrintWriter(new OutputStreamWriter(response.getOutputStream(), StandardCharsets.UTF_8), true);
            writer.print(content);		}
		catch(Exception ex) {
			LOG.error("AJAX handler error", ex);
		}
		finally {
			if (writer != null) writer.close();
		}
	}
	
}
