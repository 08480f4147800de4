/*
 * Entry point: passes the first command-line argument to the report adapter.
 */
package reporting_service;

public class Reporting_service {
   public static void main(String[] args) throws Exception {
       new reportGen_adapter().adapter_run(args[0]);
   }
}
