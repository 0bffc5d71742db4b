/*
 * Writes the opening of a domain definition named by the argument, with its requirements list,
 * leaving the define form open for later sections.
 */
package lorribex;

public class GestionCabeceras {

    public String PrintCabecera(String nombre){
        String domain = "";

        domain += "(define (domain "+ nombre +") \n";
        domain += "(:requirements\n";
        domain += ":typing\n";
        domain += ":fluents\n";
        domain += ":negative-preconditions\n";
        domain += ":derived-predicates\n";
        domain += ":htn-expansion )\n";

        return domain;
    }
}
