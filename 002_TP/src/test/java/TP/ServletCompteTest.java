/*
 * Integration tests that deploy the built webapp from target/TP into an embedded TomEE container
 * on a random HTTP port. They drive ServletCompte through GET requests carrying an action
 * parameter and inspect the returned HTML. The container is started once per class and closed
 * afterwards, so accounts created by one test stay visible to later tests, and each test therefore
 * uses its own account names. One test calls the static arithmetic helpers directly, and another
 * sends an operation over JMS and polls the database until it is stored.
 */
package TP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.jms.Connection;
import javax.jms.Session;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.tomee.embedded.Configuration;
import org.apache.tomee.embedded.Container;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class ServletCompteTest {
    private static Container tomee;

    @BeforeClass
    public static void demarrer() throws Exception {
        tomee = new Container(new Configuration().randomHttpPort());
        tomee.deploy("TP", new File("target/TP"));
    }

    @AfterClass
    public static void arreter() {
        tomee.close();
    }

    /**
     * Builds the URL from the running container's port and reads the whole body as one token,
     * since \A matches only at input start. An empty body yields "".
     */
    private static String page(String action) throws Exception {
        URL url = new URL("http://localhost:" + tomee.getConfiguration().getHttpPort() + "/TP/ServletCompte?action=" + action);
        try (Scanner s = new Scanner(url.openStream(), "UTF-8")) {
            return s.useDelimiter("\\A").hasNext() ? s.next() : "";
        }
    }

    /**
     * Creates an account through actionCreer and finds its row in the returned table, capturing
     * the numeric id cell so later requests can target it. Name and balance go into the pattern
     * unescaped, so they must not contain regex metacharacters.
     */
    private static String creer(String nom, String solde) throws Exception {
        Matcher m = Pattern.compile("<td>(\\d+)</td><td>" + nom + "</td><td>" + solde + "</td>")
                .matcher(page("actionCreer&nom=" + nom + "&solde=" + solde));
        assertTrue(nom + " absent de la liste", m.find());
        return m.group(1);
    }

    @Test
    public void creerCompte() throws Exception {
        creer("Alice", "100");
    }

    @Test
    public void afficherComptes() throws Exception {
        creer("Bob", "20");
        assertTrue(page("actionAfficher").contains("<td>Bob</td><td>20</td>"));
    }

    @Test
    public void transfererMontant() throws Exception {
        String paul = creer("Paul", "100");
        String marie = creer("Marie", "50");
        // Transferring 30 gives 100 - 30 = 70 on the source and 50 + 30 = 80 on the target.
        String liste = page("actionEffectuer&idFrom=" + paul + "&idTo=" + marie + "&montant=30");
        assertTrue(liste.contains("<td>Paul</td><td>70</td>"));
        assertTrue(liste.contains("<td>Marie</td><td>80</td>"));
        // A negative amount, one above the remaining 70, and a comma decimal are each expected to
        // be refused. The responses are ignored, and the balances are checked afterwards through
        // actionAfficher.
        for (String montant : new String[] {"-30", "500", "12,5"}) {
            page("actionEffectuer&idFrom=" + paul + "&idTo=" + marie + "&montant=" + montant);
        }
        liste = page("actionAfficher");
        assertTrue(liste.contains("<td>Paul</td><td>70</td>"));
        assertTrue(liste.contains("<td>Marie</td><td>80</td>"));
    }

    @Test
    public void naviguerEntreLesPages() throws Exception {
        assertTrue(page("forwardCreer").contains("name=\"nom\""));
        assertTrue(page("forwardTransfert").contains("name=\"idFrom\""));
        assertTrue(page("forwardIndex").contains("action=forwardTransfert"));
    }

    @Test
    public void reglesDuTransfert() {
        // The expected rules are that inputs are trimmed, a null or blank side is treated as zero
        // when the other side has a value, and the result is null when both sides are missing.
        assertEquals(new BigDecimal("150"), GestionnaireDeCompteBancairesBean.somme(" 100 ", "50"));
        assertEquals(new BigDecimal("5"), GestionnaireDeCompteBancairesBean.somme(null, "5"));
        assertNull(GestionnaireDeCompteBancairesBean.somme("", " "));
        assertEquals(new BigDecimal("-30"), GestionnaireDeCompteBancairesBean.sustraction("", "30"));
        assertNull(GestionnaireDeCompteBancairesBean.sustraction(null, null));
        assertEquals(new BigDecimal("7"), GestionnaireDeCompteBancairesBean.stringToBigDecimal(" 7 "));
        assertNull(GestionnaireDeCompteBancairesBean.stringToBigDecimal(" "));
        assertNull(GestionnaireDeCompteBancairesBean.stringToBigDecimal(null));
    }

    @Test
    public void enregistrerOperation() throws Exception {
        OperationBancaire op = new OperationBancaire();
        op.setDates("2026-12-10");
        op.setDescriptif("Loyer");
        op.setType("debit");
        op.setMontant("500");
        // Sends to queue jms/MessageJMS on the broker at localhost:61616. The finally block closes
        // the connection even if sending throws.
        Connection connexion = new ActiveMQConnectionFactory("tcp://localhost:61616").createConnection();
        try {
            Session session = connexion.createSession(false, Session.AUTO_ACKNOWLEDGE);
            session.createProducer(session.createQueue("jms/MessageJMS")).send(session.createObjectMessage(op));
        } finally {
            connexion.close();
        }
        // Storage happens asynchronously, so the in-memory HSQLDB is polled up to 50 times with a
        // 100 ms sleep after each miss, about 5 s in total. The test returns only when exactly one
        // matching row exists.
        try (java.sql.Connection base = DriverManager.getConnection("jdbc:hsqldb:mem:hsqldb", "sa", "")) {
            for (int i = 0; i < 50; i++, Thread.sleep(100)) {
                ResultSet r = base.createStatement().executeQuery("SELECT COUNT(*) FROM OperationBancaire WHERE descriptif = 'Loyer'");
                if (r.next() && r.getInt(1) == 1) {
                    return;
                }
            }
        }
        // Reached only after every poll missed.
        fail("opération non enregistrée");
    }
}
