/*
 * Loads questionnaire 1 into QuestionInforAty and checks the answering rules through its
 * expandable list adapter. setUp stores a login address, builds the activity and waits until the
 * adapter is set; every group starts expanded. tap binds a child row and clicks it, so it runs the
 * row's own click handler. checked joins each option's getChecked for one group, where 0 marks a
 * chosen option and 1 an unchosen one; greyed joins getMustanswer for every question, where 1
 * marks a question that is greyed out. redraw binds every row again, to check that a rebind does
 * not bring back choices that were cleared.
 */
package com.tormelin.mindiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.StartApp.idleUntil;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.tormelin.mindiao.aty.QuestionInforAty;
import com.tormelin.mindiao.bean.QuestionBean;
import com.tormelin.mindiao.question.FullListView.NestFullListView;
import com.tormelin.mindiao.question.adp.NewQuestioninforAdp;
import com.tormelin.mindiaosichuan.R;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.AppServer;
import standin.StartApp;

/** Questionnaire 1 of the sample data: 81 single (811 opens 82, 812 greys 83, 813 exits), 82 multiple
 * (max 2, 824 excludes the rest), 83 single, 86 fill-in, 87 place. */
@RunWith(RobolectricTestRunner.class)
public class QuestionTest {
	/**
	 * Started in setUp before the activity is built, so the questionnaire fetch has a server to
	 * reach.
	 */
	private AppServer server;
	private QuestionInforAty aty;
	private ExpandableListView list;

	@Before
	public void setUp() throws Exception {
		server = StartApp.startServer();
		// The fill-in question shows this address as its starting answer.
		RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("addr", "石桥村").commit();
		aty = Robolectric.buildActivity(QuestionInforAty.class, new Intent().putExtra("id", "1")).setup().get();
		list = (ExpandableListView) aty.findViewById(R.id.question_list);
		// Every test begins only once the questionnaire has loaded.
		assertTrue(idleUntil(() -> list.getExpandableListAdapter() != null));
	}

	@After
	public void tearDown() {
		StartApp.stopServer(server);
	}

	private ExpandableListAdapter adp() {
		return list.getExpandableListAdapter();
	}

	private View tap(int group, int child) {
		View row = adp().getChildView(group, child, false, null, list);
		row.performClick();
		return row;
	}

	private String checked(int group) {
		String s = "";
		for (int i = 0; i < adp().getChildrenCount(group); i++) {
			s += ((QuestionBean) adp().getChild(group, i)).getChecked();
		}
		return s;
	}

	private String greyed() {
		String s = "";
		for (int i = 0; i < adp().getGroupCount(); i++) {
			s += ((QuestionBean) adp().getGroup(i)).getMustanswer();
		}
		return s;
	}

	@Test
	public void questionnaireShownAndAnswered() {
		assertEquals(5, adp().getGroupCount());
		for (int i = 0; i < 5; i++) {
			assertTrue(list.isGroupExpanded(i));
		}
		View group = adp().getGroupView(0, true, null, list);
		assertEquals("1、您是否为本地户籍？(单选)", ((TextView) group.findViewById(R.id.question_infor_parent_question)).getText());
		// Before any answer, only question 82 is greyed, because it opens only when option 811 is
		// chosen.
		assertEquals("01000", greyed());
		tap(0, 0);
		assertEquals("011", checked(0));
		// Choosing 811 marks it with 0 and ungreys 82.
		assertEquals("00000", greyed());
	}

	/** Binds every option again, as the list does when it redraws. */
	private void redraw() {
		for (int i = 0; i < adp().getGroupCount(); i++) {
			for (int j = 0; j < adp().getChildrenCount(i); j++) {
				adp().getChildView(i, j, false, null, list);
			}
		}
	}

	@Test
	public void singleChoiceFreesOthersAndRelations() {
		tap(1, 0);
		tap(0, 0);
		// A tap on 82 while it was still greyed leaves no choice behind.
		assertEquals("1111", checked(1));
		tap(1, 1);
		assertEquals("1011", checked(1));
		tap(0, 1);
		// Choosing 812 moves the single choice away from 811 and greys both 82 and 83.
		assertEquals("101", checked(0));
		assertEquals("01100", greyed());
		redraw();
		// After the rows are bound again, 82 shows no choice, so greying a question clears its
		// earlier answer.
		assertEquals("1111", checked(1));
		tap(0, 1);
		// Tapping the chosen single option again keeps it chosen rather than unchoosing it.
		assertEquals("101", checked(0));
		tap(0, 0);
		assertEquals("011", checked(0));
		assertEquals("00000", greyed());
	}

	@Test
	public void multipleChoiceLimitedAndExclusive() {
		tap(0, 0);
		tap(1, 0);
		tap(1, 1);
		tap(1, 2);
		// Question 82 allows at most two choices, so a third tap is ignored.
		assertEquals("0011", checked(1));
		tap(1, 1);
		// Tapping a chosen option unchooses it.
		assertEquals("0111", checked(1));
		tap(1, 3);
		// Option 824 excludes the others: choosing it clears 821 and 822.
		assertEquals("1110", checked(1));
		tap(1, 0);
		// Choosing 821 in turn clears 824, and tapping 821 again leaves nothing chosen.
		assertEquals("0111", checked(1));
		tap(1, 0);
		assertEquals("1111", checked(1));
	}

	@Test
	public void exitOptionCloses() {
		// Option 813 ends the questionnaire: it shows a toast and finishes the activity.
		tap(0, 2);
		assertEquals("您不符合该问卷调查范围，感谢您的积极参与！", ShadowToast.getTextOfLatestToast());
		assertTrue(aty.isFinishing());
	}

	@Test
	public void filledAndPickedAnswers() {
		View row = adp().getChildView(3, 0, false, null, list);
		EditText edt = (EditText) row.findViewById(R.id.edt_question);
		assertEquals("石桥村", edt.getText().toString());
		edt.setText("石桥村3组");
		// Text typed into the fill-in row is written straight to that question's answer, with no
		// save step.
		assertEquals("石桥村3组", ((QuestionBean) adp().getChild(3, 0)).getAnswer());

		tap(4, 0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The place question opens a list dialog, and the item picked becomes the answer.
		shadowOf(dialog).clickOnItem(1);
		assertEquals("绵阳市", ((QuestionBean) adp().getChild(4, 0)).getAnswer());
		// Binding the row again shows the stored answer, so the choice is kept in the bean and not
		// only in the view.
		View place = adp().getChildView(4, 0, false, null, list);
		assertEquals("绵阳市", ((TextView) place.findViewById(R.id.text_question)).getText().toString());
	}

	@Test
	public void recycledRowAnswersItsOwnQuestion() {
		View row = adp().getChildView(0, 0, false, null, list);
		// The row bound for question 81 is reused for the fill-in question 86, as the list does
		// when it recycles a view.
		adp().getChildView(3, 0, false, row, list);
		((EditText) row.findViewById(R.id.edt_question)).setText("石桥村3组");
		// Text typed after the rebind must go to question 86 only, leaving question 81's answer
		// empty.
		assertEquals("石桥村3组", ((QuestionBean) adp().getChild(3, 0)).getAnswer());
		assertEquals("", ((QuestionBean) adp().getChild(0, 0)).getAnswer());
		row.performClick();
		// Clicking the reused row no longer chooses an option of question 81.
		assertEquals("111", checked(0));
	}

	@Test
	public void overviewRowPerQuestion() {
		ArrayList<QuestionBean> parents = new ArrayList<QuestionBean>();
		for (int i = 0; i < 3; i++) {
			parents.add((QuestionBean) adp().getGroup(i));
		}
		NestFullListView view = new NestFullListView(aty, null);
		// With three questions and no options, the adapter fills the view with one row per
		// question.
		new NewQuestioninforAdp(aty, new ArrayList<ArrayList<QuestionBean>>(), parents, aty, true).setlistviewAdapte(view);
		assertEquals(3, view.getChildCount());
	}
}
