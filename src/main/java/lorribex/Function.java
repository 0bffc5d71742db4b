/*
 * Extends Predicate, passing nombre and num up to it and storing cuerpo for GetCuerpo.
 */
package lorribex;

public class Function extends Predicate {
  String cuerpo;
  public Function(String nombre,int num,String cuerpo)
  {
    super(nombre,num);
    this.cuerpo=cuerpo;
  }

  public String GetCuerpo()
  {
   return(cuerpo);
  }
}
