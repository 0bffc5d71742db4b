// Stands in for the Protégé 3 frames API: a project is the ontology file at a path, read by Jena
// (RDF/XML for .owl and .rdf, Turtle for .ttl) into the triples and prefixes of its KnowledgeBase.
package edu.stanford.smi.protege.model;

import java.util.Collection;

import org.apache.jena.graph.Triple;
import org.apache.jena.riot.RDFDataMgr;
import org.apache.jena.riot.system.StreamRDFBase;

public class Project {

    private final KnowledgeBase kb = new KnowledgeBase();

    public Project(String path, Collection errors) {
        try {
            RDFDataMgr.parse(new StreamRDFBase() {
                @Override public void triple(Triple triple) { kb.triples.add(triple); }
                @Override public void prefix(String prefix, String iri) { kb.prefixes.put(prefix, iri); }
            }, path);
        } catch (RuntimeException e) {
            errors.add(e.getMessage());
        }
    }

    public KnowledgeBase getKnowledgeBase() {
        return kb;
    }
}
