/*
 * JPA entity for a bank account: a generated id, a name and a balance, with a named query that
 * returns every account row.
 */
package TP;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.NamedQuery;

@Entity
@NamedQuery(name = "CompteBancaire.findAll", query = "SELECT c FROM CompteBancaire c")
public class CompteBancaire implements Serializable {
    @Id
    @GeneratedValue
    private Long id;
    private String nom;
    /**
     * The balance is stored as text, so any arithmetic on it has to parse it first.
     */
    private String solde;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNom() {
        return nom;
    }

    public void setNom(String nom) {
        this.nom = nom;
    }

    public String getSolde() {
        return solde;
    }

    public void setSolde(String solde) {
        this.solde = solde;
    }
}
