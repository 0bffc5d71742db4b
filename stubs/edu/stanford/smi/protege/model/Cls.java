// Stands in for the Protégé 3 frames API: a class of the ontology file. Its template slots are
// the properties whose rdfs:domain is the class (or, inherited, one of its superclasses), and
// every property with no domain.
package edu.stanford.smi.protege.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.apache.jena.graph.Node;
import org.apache.jena.graph.Triple;
import org.apache.jena.vocabulary.OWL;
import org.apache.jena.vocabulary.RDFS;

public class Cls extends Instance {

    Cls(KnowledgeBase kb, Node node) {
        super(kb, node);
    }

    public Collection getDirectSuperclasses() {
        List<Cls> supers = new ArrayList<>();
        for (Node sup : kb.match(node, RDFS.Nodes.subClassOf, null))
            if (sup.isURI())
                supers.add(new Cls(kb, sup));
        if (supers.isEmpty())
            supers.add(new Cls(kb, OWL.Thing.asNode()));
        return supers;
    }

    public Collection getDirectInstances() {
        return kb.getDirectInstances(this);
    }

    public Collection getInstances() {
        return kb.getInstances(this);
    }

    public Collection getDirectTemplateSlots() {
        List<Slot> slots = new ArrayList<>();
        for (Node property : kb.match(null, RDFS.Nodes.domain, node))
            slots.add(new Slot(kb, property));
        return slots;
    }

    public Collection getTemplateSlots() {
        Set<Node> classes = kb.related(node, true);
        Set<Node> properties = new LinkedHashSet<>(kb.match(null, RDFS.Nodes.domain, null));
        for (Triple t : kb.triples)
            properties.add(t.getPredicate());
        List<Slot> slots = new ArrayList<>();
        for (Node property : properties) {
            List<Node> domains = kb.match(property, RDFS.Nodes.domain, null);
            if (domains.isEmpty() || domains.stream().anyMatch(classes::contains))
                slots.add(new Slot(kb, property));
        }
        return slots;
    }
}
