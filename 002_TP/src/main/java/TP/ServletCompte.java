/*
 * Routes each GET or POST by its "action" parameter to the injected account-manager bean, then
 * forwards to a JSP. The create and transfer actions change accounts through the bean, then reload
 * the account list into the "CompteBancaires" request attribute so the listing page shows the
 * result. The display action and the transfer form read that same list, while the other forward
 * actions only choose a page.
 */
package TP;

import java.io.IOException;
import java.io.PrintWriter;

import javax.ejb.EJB;
import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ServletCompte extends HttpServlet {
/**
 * The container injects the local bean interface, and every account read or change in this servlet
 * goes through it.
 */
@EJB
    private GestionnaireDeCompteBancairesLocal gestionnaireDeCompteBancairesBean;

    
    /** 
     * Processes requests for both HTTP <code>GET</code> and <code>POST</code>
     * methods.
     * @param request servlet request
     * @param response servlet response
     * @throws ServletException if a servlet-specific error occurs
     * @throws IOException if an I/O error occurs
     */
    protected void processRequest(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException
    { response.setContentType("text/html;charset=UTF-8");
        PrintWriter out = response.getWriter();
        try {   
			String action = request.getParameter("action"); 
            // Each case is tested with a separate if; the action strings are distinct, so at most
            // one branch matches a request.
            if(action.equals("actionCreer")) {
				String nomValue=request.getParameter("nom");
				String soldeValue=request.getParameter("solde");
				CompteBancaire c =new CompteBancaire();
				c.setNom(nomValue);
				// The balance reaches the entity as the raw request string, with no parsing done
				// here.
				c.setSolde(soldeValue);
				gestionnaireDeCompteBancairesBean.creerCompte(c);
				request.setAttribute("CompteBancaires", gestionnaireDeCompteBancairesBean.afficherCompte());
				RequestDispatcher dp = request.getRequestDispatcher("afficheurComptes.jsp");
                            dp.forward(request, response);
			}
			if(action.equals("actionAfficher")){
				request.setAttribute("CompteBancaires", gestionnaireDeCompteBancairesBean.afficherCompte());
				RequestDispatcher dp = request.getRequestDispatcher("afficheurComptes.jsp");
                            dp.forward(request, response);
			}
			if(action.equals("actionEffectuer")){
				// Long.parseLong turns "12" into 12, but "12a" or a missing id throws
				// NumberFormatException before the bean is called.
				Long idFromValue=Long.parseLong(request.getParameter("idFrom"));
				Long idToValue=Long.parseLong(request.getParameter("idTo"));
				String montantValue=request.getParameter("montant");
				// Only the ids are set on these two objects; they name the source and target
				// accounts, and the amount is passed on as a string.
				CompteBancaire cFrom =new CompteBancaire();
				cFrom.setId(idFromValue);
				CompteBancaire cTo =new CompteBancaire();
				cTo.setId(idToValue);
				gestionnaireDeCompteBancairesBean.transfertCompte(cFrom,cTo,montantValue);
				// The list is read after the transfer, so the page shows balances as they stand
				// afterwards.
				request.setAttribute("CompteBancaires", gestionnaireDeCompteBancairesBean.afficherCompte());
				RequestDispatcher dp = request.getRequestDispatcher("afficheurComptes.jsp");
                            dp.forward(request, response);
			
			}
			if(action.equals("forwardCreer")){
				RequestDispatcher dp = request.getRequestDispatcher("creerComptes.jsp");
                            dp.forward(request, response);
			} 
			if(action.equals("forwardTransfert")){
				// The transfer page gets the current account list under the same attribute name
				// the listing page uses.
				request.setAttribute("CompteBancaires", gestionnaireDeCompteBancairesBean.afficherCompte());
				RequestDispatcher dp = request.getRequestDispatcher("transfertComptes.jsp");
                            dp.forward(request, response);
			}
			if(action.equals("forwardIndex")){
				RequestDispatcher dp = request.getRequestDispatcher("index.jsp");
                            dp.forward(request, response);
			}
			
		}
	
	finally {            
            // Closing the writer in finally runs it even when a branch throws.
            out.close();
        }
    }

    /**
     * GET and POST share processRequest, so both accept the same action values.
     */
    protected void doGet(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException
    {
        processRequest(request, response);
    }
    
    protected void doPost(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException
    {
        processRequest(request, response);
    }

    @Override
    public String getServletInfo() {
        return "Short description";
    }
}
