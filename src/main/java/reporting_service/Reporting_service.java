package reporting_service;

public class Reporting_service {
   public static void main(String[] args) {
   }
}
