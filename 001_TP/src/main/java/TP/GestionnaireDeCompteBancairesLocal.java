/*
 * Local EJB view through which callers create and list accounts, persist entities, and transfer a
 * text amount.
 */
package TP;

import java.util.Collection;

import javax.ejb.Local;

@Local
public interface GestionnaireDeCompteBancairesLocal {
    
   
    void persist(Object object);
    public void creerCompte(CompteBancaire c);
    public Collection afficherCompte();
    
    void transfertCompte(CompteBancaire cFrom, CompteBancaire cTo, String montantValue);


    
}
