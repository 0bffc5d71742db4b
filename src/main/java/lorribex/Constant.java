/*
 * Holds an instance name and a class name, both empty strings until their setters run.
 */
package lorribex;

public class Constant {
 String instance="";
 String clase="";

 public String GetInstance(){
  return(instance);
 }

 public String GetClass(){
  return(clase);
 }

 public void SetInstance(String nombre){
  this.instance=nombre;
 }

 public void SetClass(String nombre){
  this.clase=nombre;
 }
}
