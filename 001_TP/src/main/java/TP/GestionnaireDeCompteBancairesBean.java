/*
 * Stateful session bean that stores bank accounts through a container-injected EntityManager,
 * lists them with a named query, and moves an amount between two accounts. Balances and amounts
 * are passed as strings. transfertCompte reloads both accounts by id and validates the amount with
 * stringToBigDecimal and sustraction. It then writes the new balances back as text using
 * sustraction and somme.
 */
package TP;

import java.math.BigDecimal;
import java.util.Collection;

import javax.ejb.Stateful;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

@Stateful
public class GestionnaireDeCompteBancairesBean implements GestionnaireDeCompteBancairesLocal {
    
    @PersistenceContext
    private EntityManager em;
    
    
    public GestionnaireDeCompteBancairesBean(){ }
    
    public void creerCompte(CompteBancaire c)
    {
        em.persist(c);
    }
    
    public Collection afficherCompte()
    {
        // The named query must be defined for the CompteBancaire entity, otherwise
        // createNamedQuery fails.
        Query query = em.createNamedQuery("CompteBancaire.findAll");
        return query.getResultList();
    }
    
    public void transfertCompte(CompteBancaire cFrom, CompteBancaire cTo) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
    @Override
    public void transfertCompte(CompteBancaire cFrom, CompteBancaire cTo, String montantValue) {
        Long idFromValue = cFrom.getId();
        Long idToValue = cTo.getId();
        // Reloads both accounts by id so the balances used are the persisted ones rather than
        // those carried by the passed objects.
        CompteBancaire resultFrom = em.find(CompteBancaire.class, idFromValue);
        CompteBancaire resultTo = em.find(CompteBancaire.class, idToValue);
        BigDecimal montant = stringToBigDecimal(montantValue);
        // Rejects a negative amount or one larger than the balance: with solde "100", an amount of
        // "150" gives -50 and throws, while "30" passes. A null or blank amount skips this check
        // and is then taken as zero.
        if (montant != null && (montant.signum() < 0 || sustraction(resultFrom.getSolde(), montantValue).signum() < 0))
            throw new IllegalArgumentException("Montant refusé : " + montantValue);
        resultFrom.setSolde(sustraction( resultFrom.getSolde(), montantValue).toString());
        resultTo.setSolde(somme( resultTo.getSolde(), montantValue).toString());
        em.merge(resultFrom);
        em.merge(resultTo);
    }

    @Override
    public void persist(Object object) {
        em.persist(object);
    }

        public static BigDecimal somme(String a, String b) {
        if (a != null)
            a = a.trim();
        if (b != null)
            b = b.trim();
        // Returns null only when both are null or both are blank; one null with the other blank
        // still yields zero.
        if ((a == null && b == null) || (("").equals(a) && ("").equals(b)))
            return null;
        if (a == null)
            a = "0";
        if (b == null)
            b = "0";
        if (("").equals(a))
            a = "0";
        if (("").equals(b))
            b = "0";
        // For example, somme(" 2.5 ", null) gives 2.5, and a non-numeric string makes the
        // BigDecimal constructor throw NumberFormatException.
        BigDecimal suma = new BigDecimal(a).add(new BigDecimal(b));
        return suma;
    }
    
        public static BigDecimal sustraction(String minuendo, String substraendo) {
        if (minuendo != null)
            minuendo = minuendo.trim();
        if (substraendo != null)
            substraendo = substraendo.trim();
        if ((minuendo == null && substraendo == null) || (("").equals(minuendo) && ("").equals(substraendo)))
            return null;
        if (minuendo == null)
            minuendo = "0";
        if (substraendo == null)
            substraendo = "0";
        if (("").equals(minuendo))
            minuendo = "0";
        if (("").equals(substraendo))
            substraendo = "0";
        BigDecimal resta = new BigDecimal(minuendo).subtract(new BigDecimal(substraendo));
        return resta;
    }
    
        public static BigDecimal stringToBigDecimal(String string){
        BigDecimal valeur = null;
        // Blank or null input gives null instead of an exception.
        if (string != null && !("").equals(string.trim())){
            valeur = new BigDecimal(string.trim());
        }
        return valeur;
    }
        
}
