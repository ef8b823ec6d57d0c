package unnamed;

public class AdReportData {
}
