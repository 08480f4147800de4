/*
 * Turns three vital readings into advice: each matching threshold rule appends a block after a
 * fixed heading, printing it as it goes, and the collected lines go to pdf_maker. Rules are
 * independent, so several blocks or none may appear.
 */
package reporting_service;

import java.util.ArrayList;

public class reportGen {
    public String generate_report(double temp, double bp, double oxygen){

        // Runs before any output, so bp 130 with temp 103 prints the ambulance message first.
        if(bp > 120 && temp > 102){
            callAmbulance();
        }
        ArrayList<String> data = new ArrayList<>();

        String heading = "----------------REPORT---------------------";
        data.add(heading);
        System.out.println(heading);
        if(bp < 80 && oxygen < 100){
            String action = "Serious Condition\n" +
                "Anemia detected\n" +
                "Take salt and iron supplements\n";
            data.add(action);
            System.out.println(action);
        }
        if(bp > 140) {
            String action = "Take more Water\n" +
                        "Have green vegetables\n";
            data.add(action);
            System.out.println(action);
        }
        // Can fire alongside the bp > 140 rule.
        if(temp < 70 && bp > 120) {
            String action = "Have fruit juices\n" +
                    "Have neem water bath\n" +
                        "Cover yourself properly\n";
            data.add(action);
            System.out.println(action);
        }

        new pdf_maker(data);
       // Same text whichever rules matched.
       return "Report Generaterd Successfully !";
    }

    public static void callAmbulance(){
        String doctorName = "Dr.Sample";
        String address = "12 Sample Street, Example City. (Example State)";
        System.out.println("Ambulance on its way");
    }
}
