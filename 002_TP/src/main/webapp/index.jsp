<%@page contentType="text/html" pageEncoding="UTF-8"%>
<html>
    <body>
        <h1>Gestion des comptes bancaires</h1>
        <a href="ServletCompte?action=forwardCreer">Créer un compte</a><br>
        <a href="ServletCompte?action=actionAfficher">Afficher les comptes</a><br>
        <a href="ServletCompte?action=forwardTransfert">Transférer un montant</a>
    </body>
</html>
