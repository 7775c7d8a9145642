<%@page contentType="text/html" pageEncoding="UTF-8"%>
<%@taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<html>
    <body>
        <h1>Transférer un montant</h1>
        <form action="ServletCompte" method="post">
            <input type="hidden" name="action" value="actionEffectuer">
            De : <select name="idFrom">
                <c:forEach var="compte" items="${CompteBancaires}">
                    <option value="${compte.id}">${compte.nom}</option>
                </c:forEach>
            </select><br>
            Vers : <select name="idTo">
                <c:forEach var="compte" items="${CompteBancaires}">
                    <option value="${compte.id}">${compte.nom}</option>
                </c:forEach>
            </select><br>
            Montant : <input type="text" name="montant"><br>
            <input type="submit" value="Transférer">
        </form>
        <a href="ServletCompte?action=forwardIndex">Accueil</a>
    </body>
</html>
