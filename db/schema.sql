-- Schema of the netempresa database: the tables and the stored procedures that the DAOs and
-- entities call. Loaded by db/iniciar.sh; running it again keeps the rows already there.

-- DBCorp: CICS messages and GPS revenue codes (DBCorpSQLDAO)
CREATE TABLE IF NOT EXISTS MensagemPadraoCICS (
  IdMSG INT NOT NULL PRIMARY KEY,
  DsMSG VARCHAR(255) NOT NULL
);

CREATE TABLE IF NOT EXISTS CodigoReceitaGPS (
  CdPagamento INT NOT NULL PRIMARY KEY,
  CdIdentificacao VARCHAR(20),
  DsPagamento VARCHAR(255),
  DtUltimaAtualizacao DATE
);

-- Procuradores and companies (ProcuradorSQLDAO)
CREATE TABLE IF NOT EXISTS PJProcurador (
  cdEmpresa INT NOT NULL,
  cdProcurador INT NOT NULL,
  nmProcurador VARCHAR(100),
  nuCPF VARCHAR(11),
  dvMestre CHAR(1) NOT NULL,
  dvNivel CHAR(1) NOT NULL,
  dtCriacao DATE,
  stProcurador CHAR(1) NOT NULL,
  dtUltAcesso DATE,
  nuAcessos INT NOT NULL DEFAULT 0,
  cdAutorizado CHAR(7),
  vrAlcada DECIMAL(15,2) NOT NULL DEFAULT 0,
  PRIMARY KEY (cdEmpresa, cdProcurador)
);

CREATE TABLE IF NOT EXISTS Empresa (
  cdEmpresa INT NOT NULL PRIMARY KEY,
  NmEmpresa VARCHAR(100),
  NuCGC VARCHAR(14)
);

CREATE TABLE IF NOT EXISTS EmpresaCertificado (
  nuCertificado INT NOT NULL,
  cdEmpresa INT NOT NULL,
  PRIMARY KEY (nuCertificado, cdEmpresa)
);

-- Side menu of a procurador: a row with cdLinkMenu 0 is a group, the others its links (MenuEntity.getMenu)
CREATE TABLE IF NOT EXISTS MenuLateral (
  cdEmpresa INT NOT NULL,
  cdProcurador INT NOT NULL,
  cdMenuGrupo INT NOT NULL,
  cdLinkMenu INT NOT NULL,
  dsMenuServico VARCHAR(100),
  dsUrl VARCHAR(255),
  bLinkHabilitado BOOLEAN NOT NULL DEFAULT TRUE,
  PRIMARY KEY (cdEmpresa, cdProcurador, cdMenuGrupo, cdLinkMenu)
);

-- Menu tree of an ambiente, and which menus each procurador has enabled (MenuEntity.getMenuAmbiente, getCaminhoMenu)
CREATE TABLE IF NOT EXISTS Menu (
  cdAmbiente INT NOT NULL,
  cdMenu INT NOT NULL,
  dsMenu VARCHAR(100),
  dsUrl VARCHAR(255),
  idNivel INT NOT NULL,
  cdMenuParent INT NOT NULL DEFAULT 0,
  vrSequencial INT NOT NULL,
  tpPermissao CHAR(1),
  cdGrupo INT NOT NULL DEFAULT 0,
  cdServico INT NOT NULL DEFAULT 0,
  cdOperacao INT NOT NULL DEFAULT 0,
  PRIMARY KEY (cdAmbiente, cdMenu)
);

CREATE TABLE IF NOT EXISTS MenuProcurador (
  cdAmbiente INT NOT NULL,
  cdMenu INT NOT NULL,
  cdEmpresa INT NOT NULL,
  cdProcurador INT NOT NULL,
  stHabilitado CHAR(1) NOT NULL,
  PRIMARY KEY (cdAmbiente, cdMenu, cdEmpresa, cdProcurador)
);

-- Transactions and their post data (TransacaoEntity)
CREATE TABLE IF NOT EXISTS Transacao (
  nuTransacao INT NOT NULL PRIMARY KEY,
  stTransacao CHAR(1) NOT NULL
);

CREATE TABLE IF NOT EXISTS DadosPost (
  nuTransacao INT NOT NULL PRIMARY KEY,
  dsUrlDispatcher VARCHAR(255),
  dsTextoAssinado TEXT,
  dsDadosComplementares TEXT
);

DELIMITER //

CREATE OR REPLACE PROCEDURE spb_obtMensagemPadraoCICS()
BEGIN
  SELECT IdMSG, DsMSG FROM MensagemPadraoCICS;
END //

CREATE OR REPLACE PROCEDURE spb_obtTbCodigoReceitaGPS()
BEGIN
  SELECT CdPagamento, CdIdentificacao, DsPagamento, DtUltimaAtualizacao FROM CodigoReceitaGPS;
END //

CREATE OR REPLACE PROCEDURE spb_obtProcurador(IN pCdEmpresa INT, IN pCdProcurador INT)
BEGIN
  SELECT nmProcurador, nuCPF, dvMestre, dvNivel, dtCriacao, stProcurador, dtUltAcesso, nuAcessos, cdAutorizado, vrAlcada
    FROM PJProcurador WHERE cdEmpresa = pCdEmpresa AND cdProcurador = pCdProcurador;
END //

CREATE OR REPLACE PROCEDURE pj_A_Procurador(IN pCdEmpresa INT, IN pCdProcurador INT)
BEGIN
  SELECT cdAutorizado FROM PJProcurador WHERE cdEmpresa = pCdEmpresa AND cdProcurador = pCdProcurador;
END //

CREATE OR REPLACE PROCEDURE spb_obtProcuradorAutorizado(IN pCdEmpresa INT, IN pCdAutorizado CHAR(7))
BEGIN
  SELECT cdProcurador, nmProcurador, nuCPF, dvMestre, dvNivel, dtCriacao, stProcurador, dtUltAcesso, nuAcessos, vrAlcada
    FROM PJProcurador WHERE cdEmpresa = pCdEmpresa AND cdAutorizado = pCdAutorizado;
END //

CREATE OR REPLACE PROCEDURE spb_genListarEmpresasCertificado(IN pNuCertificado INT)
BEGIN
  SELECT e.cdEmpresa, e.NmEmpresa, e.NuCGC
    FROM EmpresaCertificado c JOIN Empresa e ON e.cdEmpresa = c.cdEmpresa
   WHERE c.nuCertificado = pNuCertificado ORDER BY e.cdEmpresa;
END //

CREATE OR REPLACE PROCEDURE spb_obtMenuLateral(IN pCdEmpresa INT, IN pCdProcurador INT)
BEGIN
  SELECT cdMenuGrupo, cdLinkMenu, dsMenuServico, dsUrl, bLinkHabilitado
    FROM MenuLateral WHERE cdEmpresa = pCdEmpresa AND cdProcurador = pCdProcurador
   ORDER BY cdMenuGrupo, cdLinkMenu;
END //

CREATE OR REPLACE PROCEDURE pSelMenuLateral01(IN pCdAmbiente INT, IN pCdEmpresa INT, IN pCdProcurador INT)
BEGIN
  SELECT m.cdAmbiente, m.cdMenu, m.dsMenu, m.dsUrl, m.idNivel, m.cdMenuParent, m.vrSequencial, m.tpPermissao,
         p.stHabilitado, m.cdGrupo, m.cdServico, m.cdOperacao
    FROM Menu m LEFT JOIN MenuProcurador p
      ON p.cdAmbiente = m.cdAmbiente AND p.cdMenu = m.cdMenu
     AND p.cdEmpresa = pCdEmpresa AND p.cdProcurador = pCdProcurador
   WHERE m.cdAmbiente = pCdAmbiente
   ORDER BY m.idNivel, m.vrSequencial;
END //

-- The menu and its ancestors, root first
CREATE OR REPLACE PROCEDURE pSelCaminhoMenu01(IN pCdAmbiente INT, IN pCdMenu INT)
BEGIN
  WITH RECURSIVE caminho AS (
    SELECT * FROM Menu WHERE cdAmbiente = pCdAmbiente AND cdMenu = pCdMenu
    UNION
    SELECT m.* FROM Menu m JOIN caminho c ON m.cdAmbiente = c.cdAmbiente AND m.cdMenu = c.cdMenuParent
  )
  SELECT cdAmbiente, cdMenu, dsMenu, dsUrl, idNivel, cdMenuParent, vrSequencial, tpPermissao, cdGrupo, cdServico, cdOperacao
    FROM caminho ORDER BY idNivel;
END //

CREATE OR REPLACE PROCEDURE spb_obtTransacao(IN pNuTransacao INT)
BEGIN
  SELECT nuTransacao, stTransacao FROM Transacao WHERE nuTransacao = pNuTransacao;
END //

CREATE OR REPLACE PROCEDURE spb_obtDadosPost(IN pNuTransacao INT)
BEGIN
  SELECT dsUrlDispatcher, dsTextoAssinado, dsDadosComplementares FROM DadosPost WHERE nuTransacao = pNuTransacao;
END //

DELIMITER ;
