package TP;

import javax.ejb.ActivationConfigProperty;
import javax.ejb.MessageDriven;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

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
     if ((Object) msg instanceof OperationBancaire) {
      OperationBancaire op = (OperationBancaire) (Object) msg;
      String date = op.getDates();
      String descriptif = op.getDescriptif();
      op.getType();
      op.getMontant();
      System.out.println("--------Received new message :----" + date + descriptif);
      em.persist(op);
     }
    }
}
