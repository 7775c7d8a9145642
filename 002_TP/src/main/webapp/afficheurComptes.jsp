<%@page contentType="text/html" pageEncoding="UTF-8"%>
<%@taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<html>
    <body>
        <h1>Les comptes</h1>
        <table border="1">
            <tr><th>Id</th><th>Nom</th><th>Solde</th></tr>
            <c:forEach var="compte" items="${CompteBancaires}">
                <tr><td>${compte.id}</td><td>${compte.nom}</td><td>${compte.solde}</td></tr>
            </c:forEach>
        </table>
        <a href="ServletCompte?action=forwardIndex">Accueil</a>
    </body>
</html>
