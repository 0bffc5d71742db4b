import edu.stanford.smi.protege.model.Cls;
import edu.stanford.smi.protege.model.Instance;
import edu.stanford.smi.protege.model.KnowledgeBase;

import java.util.Iterator;
import java.util.Vector;

/**
 * Builds the constants section from the direct instances of each class held in tipos, recording
 * each instance's name and direct type.
 */
public class GestionConstants {
    //Almacenamos las instancias de las clases en un vector
    Vector instances = new Vector();
    //Recibimos la base de conocimiento
    KnowledgeBase base;
    //Tambien recibimos los tipos para conocer las clases de instancias que tenemos
    GestionTypes tipos;
    //Para recibir la base de conocimiento y los tipos
    public GestionConstants( KnowledgeBase kb, GestionTypes tipos )
    {
        base=kb;
        this.tipos=tipos;
    }
    
    //Para localizar las clases de las instancias
    public void GetConstantsList()
    {
        // Relies on tipos having been filled by GetTypesList first; with no types, no constants
        // are collected. The list is rebuilt on each call.
        instances = new Vector();
        for( int i = 0 ; i < tipos.size()  ; i++ )
        {
            Type tipo = tipos.elementAt(i);
            Cls clase = base.getCls( tipo.GetClassE() );
            for( Iterator j = clase.getDirectInstances().iterator() ; j.hasNext() ; )
            {
                Instance instancia = (Instance) j.next();
                Constant aux = new Constant();
                aux.SetClass(instancia.getDirectType().getName());
                aux.SetInstance(instancia.getName());
                instances.add(aux);
                
            }
        }
    }
    
    //Para imprimir por pantalla
    public void PrintConstants()
    {
        // The list is refreshed here, so each instance is listed once.
        GetConstantsList();
        System.out.println("(:constants");
        for( int i = 0 ; i < instances.size() ; i++ )
        {
            Constant aux = (Constant)instances.elementAt(i);
            System.out.println(aux.GetInstance()+" - "+utils.GetName(aux.GetClass()));
        }
        System.out.println(")");
    }
}
