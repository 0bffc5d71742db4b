public class GestionCabeceras {
	
	public GestionCabeceras() {
		
	}
	
	/**
	 * Takes the name between the last backslash and the last dot, so "C:\dom\shop.owl" gives
	 * "shop". Without a dot after the last backslash, the name runs to the end.
	 */
	public void PrintCabecera(String filename) {
		int pos=filename.lastIndexOf("\\");
                int pos2=filename.lastIndexOf(".");
                if(pos2<=pos) pos2=filename.length();
                String name=filename.substring(pos+1,pos2);
		System.out.println("(define (domain "+name+") ");
		System.out.println("(:requirements");
		System.out.println(":typing");
		System.out.println(":fluents");
		System.out.println(":negative-preconditions");
		System.out.println(":htn-expansion )");
		
	}
		
}
