/*
 * Integration tests for report generation that check two outputs: console text, captured by
 * swapping System.out, and page 1 of report.pdf, read back with PdfReader. Each call rewrites that
 * shared file in the working directory, so every PDF check follows directly after the call that
 * produced it.
 */
package reporting_service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import org.junit.Test;

public class ReportIT {
    /**
     * Three sensor entries as one JSON string, passed to main as its only argument.
     */
    static final String READING = "{\"sensor_1\":\"t1#temp#103\",\"sensor_2\":\"o1#oxygen#95\",\"sensor_3\":\"b1#bp#150\"}";

    static String pdfText() throws Exception {
        PdfReader reader = new PdfReader("report.pdf");
        String text = new PdfTextExtractor(reader).getTextFromPage(1);
        reader.close();
        // Drops a space that follows a line break, so expected multi-line text matches exactly.
        return text.replace("\n ", "\n");
    }

    static String printed(double temp, double bp, double oxygen) {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        try {
            // Arguments are temp, bp, oxygen in that order; every call must also return the
            // success message.
            assertEquals("Report Generaterd Successfully !", new reportGen().generate_report(temp, bp, oxygen));
        } finally {
            // Restoring in finally keeps later tests printing to the real console even if the
            // assertion fails.
            System.setOut(console);
        }
        return out.toString();
    }

    @Test
    public void testEachRuleReachesPdf() throws Exception {
        printed(99, 150, 95);
        assertTrue(pdfText().contains("Take more Water\nHave green vegetables"));
        printed(99, 70, 95);
        assertTrue(pdfText().contains("Anemia detected\nTake salt and iron supplements"));
        printed(65, 130, 100);
        assertTrue(pdfText().contains("Have fruit juices\nHave neem water bath\nCover yourself properly"));
    }

    @Test
    public void testNoRuleGivesHeadingAlone() throws Exception {
        printed(99, 100, 100);
        // When no advice applies, the page holds only this heading.
        assertEquals("----------------REPORT---------------------", pdfText().trim());
    }

    @Test
    public void testAmbulanceOnlyForHighBpAndTemp() {
        // These three cases pin the boundary: the message appears only when temp is above 102 and
        // bp is above 120.
        assertTrue(printed(103, 121, 95).contains("Ambulance on its way"));
        assertFalse(printed(102, 121, 95).contains("Ambulance on its way"));
        assertFalse(printed(103, 120, 95).contains("Ambulance on its way"));
    }

    @Test
    public void testMainReportsFromJar() throws Exception {
        // Deleting first proves that main itself wrote the PDF read below.
        new File("report.pdf").delete();
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        try {
            Reporting_service.main(new String[] {READING});
        } finally {
            System.setOut(console);
        }
        assertTrue(out.toString().contains("Ambulance on its way"));
        assertTrue(pdfText().contains("Take more Water"));
    }

    @Test
    public void testMissingJarPrintsFileNotFound() throws Exception {
        File empty = Files.createTempDirectory("empty").toFile();
        // The jar runs in an empty temporary directory, so files it looks for relative to its
        // working directory are absent; merged stderr captures the message wherever it is printed.
        Process java = new ProcessBuilder("java", "-jar", new File("reporting_services.jar").getAbsolutePath(), READING)
            .directory(empty).redirectErrorStream(true).start();
        String out = new String(java.getInputStream().readAllBytes());
        // The program is expected to exit with status 0 and print only the message.
        assertEquals(0, java.waitFor());
        assertEquals("File not found!", out.trim());
    }
}
