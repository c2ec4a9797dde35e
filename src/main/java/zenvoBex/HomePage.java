/*
 * Page object whose setWebDriver stores the driver in HomePage's own static field, separate from
 * BaseTest.driver. It has PageFactory bind loginField to that driver, so setWebDriver must run
 * before loginField is used.
 */
package zenvoBex;

import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.FindBy;
import org.openqa.selenium.support.PageFactory;

public class HomePage {
	protected static   WebDriver driver;
	
	public void setWebDriver(WebDriver driver) {
	    HomePage.driver = driver;
	    PageFactory.initElements(driver, this);
	  }

	@FindBy(xpath = "//table//tr[@class='heading3']")
	  WebElement loginField;

	public void search(String loginField) {
		
	}
}
