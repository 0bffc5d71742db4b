/*
 * Collects the direct instances of the knowledge-base class behind each entry of GestionTypes and
 * writes them as a :constants block. PrintConstants rebuilds the list on every call, so it needs
 * no prior call; each line is the instance name, " - ", and the name utils.GetName gives for the
 * instance's direct type.
 */
package lorribex;

import edu.stanford.smi.protege.model.Cls;
import edu.stanford.smi.protege.model.Instance;
import edu.stanford.smi.protege.model.KnowledgeBase;

import java.util.Iterator;
import java.util.Vector;

public class GestionConstants {

    Vector instances;
    KnowledgeBase base;
    GestionTypes tipos;

    public GestionConstants (KnowledgeBase kb, GestionTypes tipos){

        instances = new Vector ();
        base = kb;
        this.tipos = tipos;

    }

    public void GetConstantsList (){

        instances = new Vector ();

        for (int i = 0; i < tipos.size(); i++){

            Type tipo = tipos.elementAt(i);
            // Each type maps to a class through GetClassE; only direct instances of that class are
            // collected, not instances of its subclasses.
            Cls clase = base.getCls(tipo.GetClassE());


            Iterator j = clase.getDirectInstances().iterator();
            while (j.hasNext()) {

                Instance instancia = (Instance) j.next();
                Constant aux = new Constant ();
                aux.SetClass(instancia.getDirectType().getName());
                aux.SetInstance(instancia.getName());
                instances.add(aux);

            }
        }
    }

    public String PrintConstants(){
        String domain = "";
        GetConstantsList();
        domain += "(:constants\n";
        for (int i = 0; i < instances.size(); i++){
            Constant aux = (Constant) instances.elementAt(i);
            domain += aux.GetInstance()+ " - "+ utils.GetName(aux.GetClass()) +"\n" ;
        }
        domain += ")\n";
        return domain;
    }
}
