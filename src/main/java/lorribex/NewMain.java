/*
 * Loads the Protégé project named by the first command-line argument and prints any load errors.
 * It then runs LorriBex over the project and prints the resulting domain string.
 */
package lorribex;

import edu.stanford.smi.protege.model.Project;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class NewMain {

    public static void main(String[] args) {
        Collection errors = new ArrayList();
        // Calling without an argument throws ArrayIndexOutOfBoundsException before anything is
        // loaded.
        Project project = new Project(args[0], errors);
        for(Iterator i = errors.iterator(); i.hasNext();) {
            System.out.println(i.next().toString());
        }

	LorriBex mio = new LorriBex("Aplicacion",project);
	mio.GetListOwls("/home/usuario/Python");
	mio.PrintListOwls("Aplicacion","/home/usuario/siadex/");

	System.out.println("cadena: "+ mio.GetDomain());
	
    }

}
