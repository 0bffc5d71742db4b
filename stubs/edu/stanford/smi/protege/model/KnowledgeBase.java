// Stands in for the Protégé 3 frames API: the triples of the ontology file in file order, seen as
// frames named by the file's own prefixes ("process:AtomicProcess"); the default namespace gives
// the bare local name ("Predicado").
package edu.stanford.smi.protege.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.jena.graph.Node;
import org.apache.jena.graph.NodeFactory;
import org.apache.jena.graph.Triple;
import org.apache.jena.vocabulary.OWL;
import org.apache.jena.vocabulary.RDF;
import org.apache.jena.vocabulary.RDFS;

public class KnowledgeBase {

    final Map<String, String> prefixes = new LinkedHashMap<>();
    final List<Triple> triples = new ArrayList<>();
    private Set<Node> classes;

    public Cls getCls(String name) {
        Node node = node(name);
        return node != null && isClass(node) ? new Cls(this, node) : null;
    }

    public Slot getSlot(String name) {
        // Any name with a declared prefix gets a Slot here, even if no such property is in the
        // file; Protégé returns null for a slot name it does not know.
        Node node = node(name);
        return node == null ? null : new Slot(this, node);
    }

    public Instance getInstance(String name) {
        Node node = node(name);
        return node != null && (!match(node, null, null).isEmpty() || name.equals("list:nil")) ? frame(node) : null;
    }

    public Collection getClses() {
        List<Cls> clses = new ArrayList<>();
        for (Node node : classes())
            clses.add(new Cls(this, node));
        return clses;
    }

    public Collection getDirectInstances(Cls cls) {
        return frames(match(null, RDF.Nodes.type, cls.node));
    }

    public Collection getInstances(Cls cls) {
        Set<Node> classes = related(cls.node, false);
        Set<Node> instances = new LinkedHashSet<>();
        for (Triple t : triples)
            if (t.getPredicate().equals(RDF.Nodes.type) && classes.contains(t.getObject()))
                instances.add(t.getSubject());
        return frames(instances);
    }

    /** The nodes at the first position left null, in file order, from the triples that match the given ones. */
    List<Node> match(Node s, Node p, Node o) {
        Set<Node> found = new LinkedHashSet<>();
        for (Triple t : triples)
            if ((s == null || s.equals(t.getSubject())) && (p == null || p.equals(t.getPredicate())) && (o == null || o.equals(t.getObject())))
                found.add(s == null ? t.getSubject() : p == null ? t.getPredicate() : t.getObject());
        return new ArrayList<>(found);
    }

    /** The class and its subclasses (down), or the class and its superclasses (up), transitively. */
    Set<Node> related(Node cls, boolean up) {
        Set<Node> found = new LinkedHashSet<>(List.of(cls));
        for (boolean grown = true; grown; ) {
            grown = false;
            for (Triple t : triples)
                if (t.getPredicate().equals(RDFS.Nodes.subClassOf) && found.contains(up ? t.getSubject() : t.getObject()))
                    grown |= found.add(up ? t.getObject() : t.getSubject());
        }
        return found;
    }

    /** Declared owl:Class or rdfs:Class, used as an rdf:type object, or in rdfs:subClassOf. */
    Set<Node> classes() {
        if (classes == null) {
            classes = new LinkedHashSet<>();
            for (Triple t : triples) {
                Node p = t.getPredicate(), o = t.getObject();
                if (p.equals(RDFS.Nodes.subClassOf) || p.equals(RDF.Nodes.type) && (o.equals(OWL.Class.asNode()) || o.equals(RDFS.Nodes.Class)))
                    classes.add(t.getSubject());
                if (p.equals(RDFS.Nodes.subClassOf) || p.equals(RDF.Nodes.type))
                    classes.add(o);
            }
            classes.removeIf(node -> !node.isURI());
        }
        return classes;
    }

    boolean isClass(Node node) {
        return classes().contains(node);
    }

    Instance frame(Node node) {
        return isClass(node) ? new Cls(this, node) : new Instance(this, node);
    }

    List<Instance> frames(Collection<Node> nodes) {
        List<Instance> frames = new ArrayList<>();
        for (Node node : nodes)
            frames.add(frame(node));
        return frames;
    }

    Node node(String name) {
        int colon = name.indexOf(':');
        String namespace = prefixes.get(colon < 0 ? "" : name.substring(0, colon));
        return namespace == null ? null : NodeFactory.createURI(namespace + name.substring(colon + 1));
    }

    String name(Node node) {
        if (!node.isURI())
            return node.toString();
        String uri = node.getURI(), best = null;
        for (Map.Entry<String, String> prefix : prefixes.entrySet())
            if (uri.startsWith(prefix.getValue()) && (best == null || prefix.getValue().length() > prefixes.get(best).length()))
                best = prefix.getKey();
        if (best == null)
            return uri;
        String local = uri.substring(prefixes.get(best).length());
        return best.isEmpty() ? local : best + ":" + local;
    }
}
