/*
 * JPA entity for one account operation: a date, description, type and amount, all kept as strings,
 * with an id generated when persisted. It is Serializable, which lets the test send an instance as
 * a JMS object message.
 */
package TP;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

@Entity
public class OperationBancaire implements Serializable {
    @Id
    @GeneratedValue
    private Long id;
    /**
     * The date is free text and nothing here checks its format.
     */
    private String dates;
    private String descriptif;
    private String type;
    private String montant;

    public String getDates() {
        return dates;
    }

    public void setDates(String dates) {
        this.dates = dates;
    }

    public String getDescriptif() {
        return descriptif;
    }

    public void setDescriptif(String descriptif) {
        this.descriptif = descriptif;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMontant() {
        return montant;
    }

    public void setMontant(String montant) {
        this.montant = montant;
    }
}
