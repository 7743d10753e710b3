/*
 * A menu tree node holding one menu entry's codes, texts, permission type and ServicoOperacaoPK,
 * with its children kept in an array sorted by valorSequencial. A tree is built by calling
 * addDescendente on the root with nodes whose codigoPai matches a codigoMenu already in the tree,
 * so a parent must be added before its children. getItemMenuArrayList flattens the whole tree
 * depth-first into ItemMenuTO rows. getItemMenuArrayListSelected flattens only the branches
 * leading to one selected menu, listing the siblings at each level on the way.
 */
package br.com.elnoza.netEmpresa.negocio.menu;

import br.com.elnoza.netEmpresa.negocio.servicoOperacao.ServicoOperacaoPK;

import java.util.ArrayList;

public class NoMenuTO {

    private int codigoAmbiente = 0;
    private int codigoMenu = 0;
    private String descricaoMenu = null;
    private String descricaoUrl = null;
    private int nivel = 0;
    private int codigoPai = 0;
    private int valorSequencial = 0;
    private char tipoPermissao = 0;
    /**
     * Null after the no-arg constructor until setServicoOperacao is called; the group, service and
     * operation accessors read and write through this object.
     */
    private ServicoOperacaoPK servicoOperacao = null;
    private boolean habilitado = false;

    /**
     * Null means no children, and getQuantidadeFilhos reports 0 for it. addFilho keeps the array
     * in ascending valorSequencial order; setFilhos replaces it as given, without sorting.
     */
    private NoMenuTO[] filhos = null;

    public NoMenuTO() {
    }

    public NoMenuTO(
        int cdAmbiente,
        int cdMenu,
        String dsMenu,
        String dsUrl,
        int vrNivel,
        int cdPai,
        int vrSequencial,
        char tpPermissao,
        int cdGrupo,
        int cdServico,
        int cdOperacao,
        boolean habilita) {

        codigoAmbiente = cdAmbiente;
        codigoMenu = cdMenu;
        descricaoMenu = dsMenu;
        descricaoUrl = dsUrl;
        nivel = vrNivel;
        codigoPai = cdPai;
        valorSequencial = vrSequencial;
        tipoPermissao = tpPermissao;
        // Builds a fresh key from the three codes, unlike the other constructor, which stores the
        // key it is handed.
        servicoOperacao = new ServicoOperacaoPK(cdGrupo, cdServico, cdOperacao);
        habilitado = habilita;

        filhos = null;
    }

    public NoMenuTO(
        int cdAmbiente,
        int cdMenu,
        String dsMenu,
        String dsUrl,
        int vrNivel,
        int cdPai,
        int vrSequencial,
        char tpPermissao,
        ServicoOperacaoPK servicoOperacaoPK) {

        codigoAmbiente = cdAmbiente;
        codigoMenu = cdMenu;
        descricaoMenu = dsMenu;
        descricaoUrl = dsUrl;
        nivel = vrNivel;
        codigoPai = cdPai;
        valorSequencial = vrSequencial;
        tipoPermissao = tpPermissao;
        // The given key is stored as the same object, so later changes through setCodigoGrupo and
        // the other setters reach whoever else holds it. habilitado keeps its default of false
        // here.
        servicoOperacao = servicoOperacaoPK;

        filhos = null;
    }

    public NoMenuTO getFilho(int pValorSequencial) throws FilhoNaoEncontradoException {

        // The argument is a position in the sorted array, not a valorSequencial value: with
        // children sequenced 10 and 30, getFilho(1) returns the node sequenced 30.
        if (pValorSequencial < filhos.length)
            return filhos[pValorSequencial];
        else
            throw new FilhoNaoEncontradoException(pValorSequencial);
    }

    public int getQuantidadeFilhos() {
        if (filhos == null) {
            return 0;
        } else {
            return filhos.length;
        }
    }

    /**
     * Inserts by copying into an array one slot longer, so the sort order is kept without sorting
     * afterwards.
     */
    public void addFilho(NoMenuTO nodo) throws FilhoJaExisteException {

        if (filhos != null) {

            int sequencialNovoNo = nodo.getValorSequencial();
            int destino = 0;
            boolean inserido = false;

            NoMenuTO[] novosFilhos = new NoMenuTO[filhos.length + 1];

            for (int origem = 0; origem < filhos.length; origem++) {
                // A duplicate valorSequencial throws before filhos is reassigned, so the node's
                // existing children stay unchanged.
                if (sequencialNovoNo == filhos[origem].getValorSequencial())
                    throw new FilhoJaExisteException(sequencialNovoNo);
                else {
                    // Example: adding 20 to children sequenced [10, 30]. 10 is copied to slot 0,
                    // then 20 < 30 places the new node in slot 1, and 30 goes to slot 2.
                    if ((inserido == false)
                        && (sequencialNovoNo < filhos[origem].getValorSequencial())) {
                        novosFilhos[destino] = nodo;
                        destino++;
                        inserido = true;
                    }

                    novosFilhos[destino] = filhos[origem];
                    destino++;
                }
            }

            // maior sequencial de todos: vai para o fim
            if (inserido == false)
                novosFilhos[novosFilhos.length - 1] = nodo;

            filhos = novosFilhos;
        } else {
            filhos = new NoMenuTO[1];
            filhos[0] = nodo;
        }
    }

    /**
     * Searches this node, then its direct children, then each child's subtree depth-first. The
     * node is added under the first codigoMenu equal to its codigoPai. FilhoJaExisteException from
     * addFilho is not caught and ends the search.
     */
    public void addDescendente(NoMenuTO nodo)
        throws FilhoJaExisteException, FilhoNaoEncontradoException {

        // o filho eh desta arvore;
        if (nodo.codigoPai == this.codigoMenu) {
            this.addFilho(nodo);
            return;
        } else { // o pai nao eh este no;
            // A leaf cannot be the parent's ancestor. The exception thrown here is what a
            // recursing caller catches before moving on to the next sibling.
            if (filhos == null)
                throw new FilhoNaoEncontradoException(nodo.getCodigoPai());
            // um dos filhos eh o pai do filho;
            for (int i = 0; i < this.getQuantidadeFilhos(); i++)
                if (filhos[i].getCodigoMenu() == nodo.getCodigoPai()) {
                    filhos[i].addFilho(nodo);
                    return;
                }

            // o filho nao pertence a nenhum dos filhos por nivel.
            // vai tentar colocar o filho em um subfilho
            for (int i = 0; i < this.getQuantidadeFilhos(); i++)
                try {
                    // Each call rechecks that child's own code, which the loop above already
                    // rejected, before it searches the child's children.
                    filhos[i].addDescendente(nodo);
                    return;
                } catch (FilhoNaoEncontradoException e) {
                    // tenta o proximo filho
                }
        }
        // Reached only when no node in this subtree has the wanted codigoMenu.
        throw new FilhoNaoEncontradoException(nodo.getCodigoPai());
    }

    /**
     * Produces a pre-order list: this node first, then each child's full list in array order. The
     * level on each row comes from pNivel, not from the nivel field.
     */
    public ArrayList getItemMenuArrayList(int pNivel) throws Exception {
        ItemMenuTO atual = new ItemMenuTO(this);
        atual.setNivel(pNivel);
        ArrayList descendentes = new ArrayList();
        for (int i = 0; i < getQuantidadeFilhos(); i++) {
            ArrayList descFilho = this.getFilho(i).getItemMenuArrayList(pNivel + 1);
            descendentes.addAll(descFilho);
        }

        // Counts every descendant at all depths. Example: a root with children A and B, where A
        // has one child, gets 3.
        atual.setQtdeHerdeiros(descendentes.size());
        descendentes.add(0, atual);
        return descendentes;
    }

    /**
     * Only the row for pNivel 0 includes the node itself; deeper calls return just the child rows
     * of their node. Unlike getItemMenuArrayList, qtdeHerdeiros here counts direct children only.
     */
    public ArrayList getItemMenuArrayListSelected(int pNivel, int cdMenuSel)
        throws Exception {

        ArrayList retorno = new ArrayList();
        ItemMenuTO atual = new ItemMenuTO(this);
        atual.setNivel(pNivel);
        atual.setQtdeHerdeiros(getQuantidadeFilhos());

        if (pNivel == 0)
            retorno.add(atual);

        ArrayList irmaosantes = new ArrayList();
        ArrayList irmaosdepois = new ArrayList();
        ArrayList descendentes = new ArrayList();
        boolean filhoSelecionado = false;

        for (int i = 0; i < getQuantidadeFilhos(); i++) {

            ItemMenuTO irmao = new ItemMenuTO(getFilho(i));
            irmao.setNivel(pNivel + 1);
            irmao.setQtdeHerdeiros(getFilho(i).getQuantidadeFilhos());
            if (getFilho(i).getCodigoMenu() == cdMenuSel)
                filhoSelecionado = true;

            // The sibling list is chosen before this child's own result is added. The child whose
            // branch expands therefore lands in irmaosantes, and its expansion follows it
            // directly, ahead of the later siblings.
            if (descendentes.size() == 0)
                irmaosantes.add(irmao);
            else
                irmaosdepois.add(irmao);

            // When this node is the selection, its children are listed one level deep and not
            // expanded further.
            if (this.getCodigoMenu() != cdMenuSel) {
                ArrayList descFilho = this.getFilho(i).getItemMenuArrayListSelected(
                    pNivel + 1,
                    cdMenuSel);
                descendentes.addAll(descFilho);
            }
        }

        // A branch that neither is nor contains the selection returns an empty list, so its parent
        // shows it collapsed. A selected leaf returns nothing, so its parent checks its children.
        if ((descendentes.size() > 0) || filhoSelecionado || (this.getCodigoMenu() == cdMenuSel)) {
            retorno.addAll(irmaosantes);
            retorno.addAll(descendentes);
            retorno.addAll(irmaosdepois);
        }

        return retorno;
    }

    /** Returns the codigoAmbiente. */
    public int getCodigoAmbiente() {
        return codigoAmbiente;
    }

    /** Returns the codigoGrupo. */
    public int getCodigoGrupo() {
        // Reads from servicoOperacao, so it depends on that key being set; the same holds for the
        // operation and service accessors.
        return servicoOperacao.getCdGrupo();
    }

    /** Returns the codigoMenu. */
    public int getCodigoMenu() {
        return codigoMenu;
    }

    /** Returns the codigoOperacao. */
    public int getCodigoOperacao() {
        return servicoOperacao.getCdOperacao();
    }

    /** Returns the codigoPai. */
    public int getCodigoPai() {
        return codigoPai;
    }

    /** Returns the codigoServico. */
    public int getCodigoServico() {
        return servicoOperacao.getCdServico();
    }

    /** Returns the descricaoMenu. */
    public String getDescricaoMenu() {
        return descricaoMenu;
    }

    /** Returns the descricaoUrl. */
    public String getDescricaoUrl() {
        return descricaoUrl;
    }

    /** Returns the nivel. */
    public int getNivel() {
        return nivel;
    }

    /** Returns the tipoPermissao. */
    public char getTipoPermissao() {
        return tipoPermissao;
    }

    /** Returns the valorSequencial. */
    public int getValorSequencial() {
        return valorSequencial;
    }

    public void setCodigoAmbiente(int inteiro) {
        codigoAmbiente = inteiro;
    }

    public void setCodigoGrupo(int inteiro) {
        // Writes into the shared key object rather than into a field of this node.
        servicoOperacao.setCdGrupo(inteiro);
    }

    public void setCodigoMenu(int inteiro) {
        codigoMenu = inteiro;
    }

    public void setCodigoOperacao(int inteiro) {
        servicoOperacao.setCdOperacao(inteiro);
    }

    public void setCodigoPai(int inteiro) {
        codigoPai = inteiro;
    }

    public void setCodigoServico(int inteiro) {
        servicoOperacao.setCdServico(inteiro);
    }

    public void setDescricaoMenu(String string) {
        descricaoMenu = string;
    }

    public void setDescricaoUrl(String string) {
        descricaoUrl = string;
    }

    public void setNivel(int inteiro) {
        nivel = inteiro;
    }

    public void setValorSequencial(int inteiro) {
        valorSequencial = inteiro;
    }

    /** Returns the filhos. */
    public NoMenuTO[] getFilhos() {
        return filhos;
    }

    public void setFilhos(NoMenuTO[] menuTOs) {
        // Replacing the array this way skips the ordering and duplicate checks done by addFilho,
        // and getFilho indexes whatever order is given.
        filhos = menuTOs;
    }

    public void setTipoPermissao(char string) {
        tipoPermissao = string;
    }

    /** Returns the servicoOperacao. */
    public ServicoOperacaoPK getServicoOperacao() {
        return servicoOperacao;
    }

    /** Sets the servicoOperacao. */
    public void setServicoOperacao(ServicoOperacaoPK operacaoPK) {
        servicoOperacao = operacaoPK;
    }

    /** Returns the habilitado. */
    public boolean isHabilitado() {
        return habilitado;
    }

    public void setHabilitado(boolean booleano) {
        habilitado = booleano;
    }

}
