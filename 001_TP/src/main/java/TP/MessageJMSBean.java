/*
 * Message-driven bean that takes objects sent to the jms/MessageJMS queue and records bank
 * operations. Each ObjectMessage payload that is an OperationBancaire is logged with its date and
 * description, then persisted; any other payload is ignored.
 */
package TP;

import javax.ejb.ActivationConfigProperty;
import javax.ejb.EJBException;
import javax.ejb.MessageDriven;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

/**
 * With Auto-acknowledge, the container acknowledges each message once onMessage returns normally.
 */
@MessageDriven(mappedName = "jms/MessageJMS", activationConfig =  {
        @ActivationConfigProperty(propertyName = "acknowledgeMode", propertyValue = "Auto-acknowledge"),
        @ActivationConfigProperty(propertyName = "destinationType", propertyValue = "javax.jms.Queue"),
        @ActivationConfigProperty(propertyName = "clientId", propertyValue = "MessageJMSBean"),
        @ActivationConfigProperty(propertyName = "subscriptionName", propertyValue = "MessageJMSBean")
    })
public class MessageJMSBean implements MessageListener {
    @PersistenceContext
    private EntityManager em;
    public MessageJMSBean() {
    }
    
    @Override
    public void onMessage(Message msg) {
     Object objet;
     try {
      objet = ((ObjectMessage) msg).getObject();
     } catch (JMSException e) {
      // A payload that cannot be read is rethrown as an EJBException, so the container sees the
      // delivery fail.
      throw new EJBException(e);
     }
     if (objet instanceof OperationBancaire) {
      OperationBancaire op = (OperationBancaire) objet;
      String date = op.getDates();
      String descriptif = op.getDescriptif();
      System.out.println("--------Received new message :----" + date + descriptif);
      em.persist(op);
     }
    }
}
