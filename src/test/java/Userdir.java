import org.junit.rules.TemporaryFolder;

/**
 * A temporary folder named by the userdir property while a test runs, so the programs write there.
 */
public class Userdir extends TemporaryFolder {

	@Override
	protected void before() throws Throwable {
		super.before();
		System.setProperty("userdir",getRoot().getPath());
	}

	@Override
	protected void after() {
		System.clearProperty("userdir");
		super.after();
	}
}
