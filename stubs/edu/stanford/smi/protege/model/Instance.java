// Stands in for the Protégé 3 frames API: a resource of the ontology file, whose own slot values
// are the objects of its statements, in file order.
package edu.stanford.smi.protege.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.jena.graph.Node;
import org.apache.jena.vocabulary.OWL;
import org.apache.jena.vocabulary.OWL2;
import org.apache.jena.vocabulary.RDF;

public class Instance {

    final KnowledgeBase kb;
    final Node node;

    Instance(KnowledgeBase kb, Node node) {
        this.kb = kb;
        this.node = node;
    }

    public String getName() {
        return kb.name(node);
    }

    public Cls getDirectType() {
        for (Node type : kb.match(node, RDF.Nodes.type, null))
            if (!type.equals(OWL.Thing.asNode()) && !type.equals(OWL2.NamedIndividual.asNode()))
                return new Cls(kb, type);
        return null;
    }

    public Object getDirectOwnSlotValue(Slot slot) {
        Collection values = getDirectOwnSlotValues(slot);
        return values.isEmpty() ? null : values.iterator().next();
    }

    /** A literal is an Integer, Boolean or Float where its datatype says so, else its text. */
    public Collection getDirectOwnSlotValues(Slot slot) {
        List<Object> values = new ArrayList<>();
        for (Node value : kb.match(node, slot.node, null)) {
            if (!value.isLiteral()) {
                values.add(kb.frame(value));
                continue;
            }
            Object typed = value.getLiteral().isWellFormed() ? value.getLiteralValue() : null;
            values.add(typed instanceof Integer || typed instanceof Boolean || typed instanceof Float ? typed : value.getLiteralLexicalForm());
        }
        return values;
    }

    public Object getOwnSlotValue(Slot slot) {
        return getDirectOwnSlotValue(slot);
    }

    public Collection getOwnSlotValues(Slot slot) {
        return getDirectOwnSlotValues(slot);
    }
}
