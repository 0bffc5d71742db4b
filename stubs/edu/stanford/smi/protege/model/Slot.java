// Stands in for the Protégé 3 frames API: a property of the ontology file.
package edu.stanford.smi.protege.model;

import org.apache.jena.graph.Node;

public class Slot extends Instance {

    Slot(KnowledgeBase kb, Node node) {
        super(kb, node);
    }
}
