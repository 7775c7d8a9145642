<%@page contentType="text/html" pageEncoding="UTF-8"%>
<html>
    <body>
        <h1>Créer un compte</h1>
        <form action="ServletCompte" method="post">
            <input type="hidden" name="action" value="actionCreer">
            Nom : <input type="text" name="nom"><br>
            Solde : <input type="text" name="solde"><br>
            <input type="submit" value="Créer">
        </form>
        <a href="ServletCompte?action=forwardIndex">Accueil</a>
    </body>
</html>
