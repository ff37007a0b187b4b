/*
 * Exercises MyDB's save and delete helpers on the xUtils DbUtils databases named Api.DBNAME and
 * Api.RHDBNAME. all opens a database by name and lists every row of one type, treating a null
 * result as an empty list. households writes each household as id, name and sfz followed by ";",
 * so one string shows both row count and contents. The tests check which saves insert a row, which
 * replace an existing row, which are refused, and which deletes remove what.
 */
package com.tormelin.mindiao;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.lidroid.xutils.DbUtils;
import com.tormelin.mindiao.fp.api.Api;
import com.tormelin.mindiao.fp.bean.CunUnforBean;
import com.tormelin.mindiao.fp.bean.Householdnew1DBBean;
import com.tormelin.mindiao.fp.bean.HuQuestionAnswerBean;
import com.tormelin.mindiao.fp.bean.HuQuestionBean;
import com.tormelin.mindiao.fp.bean.LastYearBean;
import com.tormelin.mindiao.fp.bean.RHBean;
import com.tormelin.mindiao.fp.util.MyDB;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SurveyStorageTest {
	private Context context = RuntimeEnvironment.getApplication();

	private <T> List<T> all(String dbName, Class<T> type) throws Exception {
		DbUtils.DaoConfig config = new DbUtils.DaoConfig(context);
		config.setDbName(dbName);
		List<T> list = DbUtils.create(config).findAll(type);
		// findAll gives null rather than an empty list when there is nothing to read, so the null
		// case is turned into an empty list for callers.
		return list == null ? java.util.Collections.<T>emptyList() : list;
	}

	private String households() throws Exception {
		String s = "";
		for (Householdnew1DBBean bean : all(Api.DBNAME, Householdnew1DBBean.class)) {
			s += bean.getId() + bean.getName() + bean.getSfz() + ";";
		}
		return s;
	}

	/**
	 * Builds a household with the given fields and saves it through MyDB; islist is passed through
	 * unchanged.
	 */
	private void household(int id, String uid, String sfz, String type, String name, boolean islist) {
		Householdnew1DBBean bean = new Householdnew1DBBean();
		bean.setId(id);
		bean.setUid(uid);
		bean.setSfz(sfz);
		bean.setType(type);
		bean.setName(name);
		MyDB.setHouseholdDB(context, bean, islist);
	}

	@Test
	public void householdsMatchedByUidIdAndSfz() throws Exception {
		household(0, "u1", "s1", "1", "A", false);
		// A second save with the same uid replaces the first row, keeping id 1, instead of adding
		// a row.
		household(0, "u1", "s1", "1", "B", false);
		assertEquals("1Bs1;", households());
		household(0, "u1", "s1", "1", "C", true);
		household(0, "", "s1", "4", "D", false);
		// With the same sfz, a save of type 4 is refused with this toast.
		assertEquals("该户已存在，请勿重复添加！", ShadowToast.getTextOfLatestToast());
		household(0, "", "s1", "1", "D", false);
		// Of the three saves after B, exactly two showed a toast, and the stored row still holds
		// B.
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals("1Bs1;", households());
		household(0, "", "s1", "5", "E", false);
		// A type 5 save with a matching sfz overwrites the row: B becomes E on id 1.
		assertEquals("1Es1;", households());
		household(1, "", "s9", "1", "F", false);
		// A save naming id 1 replaces that row even though its sfz differs.
		assertEquals("1Fs9;", households());
		household(0, "u2", "s2", "1", "G", false);
		// A new uid and sfz adds a second row with id 2.
		assertEquals("1Fs9;2Gs2;", households());
	}

	@Test
	public void surveysAnswersVillagesAndContactsMatched() throws Exception {
		for (String uid : new String[] { "c1", "c1", "" }) {
			CunUnforBean cun = new CunUnforBean();
			cun.setUid(uid);
			MyDB.setCunDB(context, cun);
		}
		// Two saves with uid c1 share one row, and the empty uid adds its own, so three saves
		// leave 2 rows.
		assertEquals(2, all(Api.DBNAME, CunUnforBean.class).size());
		for (String userId : new String[] { "p1", "p1", "p2", "" , ""}) {
			HuQuestionBean question = new HuQuestionBean();
			question.setUId("h1");
			question.setUserId(userId);
			MyDB.setHuQuestionDB(context, question);
		}
		// Within household h1, p1 is saved once and p2 once, but each empty userId adds a new row,
		// so five saves leave 4 rows.
		assertEquals(4, all(Api.DBNAME, HuQuestionBean.class).size());
		for (String upid : new String[] { "q1", "q1", "q2" }) {
			HuQuestionAnswerBean answer = new HuQuestionAnswerBean();
			answer.setUPid(upid);
			answer.setUid("h1");
			MyDB.setHuQuestionAnswerDB(context, answer);
		}
		// Answers with the same UPid share one row.
		assertEquals(2, all(Api.DBNAME, HuQuestionAnswerBean.class).size());
		MyDB.setLastYearDB(context, new LastYearBean());
		MyDB.setLastYearDB(context, new LastYearBean());
		// Last-year records are never matched, so each save adds a row.
		assertEquals(2, all(Api.DBNAME, LastYearBean.class).size());

		contact(0, "m1", "1");
		contact(0, "m1", "2");
		contact(1, "m9", "3");
		contact(0, "m2", "4");
		List<RHBean> contacts = all(Api.RHDBNAME, RHBean.class);
		// The second m1 save replaces the first, the id 1 save then turns that row into m9 with
		// phone 3, and m2 adds a second row.
		assertEquals(2, contacts.size());
		assertEquals("m9", contacts.get(0).getMyID());
		assertEquals("3", contacts.get(0).getPhone());
		// Contacts are stored only in the RHDBNAME database, never in DBNAME.
		assertEquals(0, all(Api.DBNAME, RHBean.class).size());
	}

	private RHBean contact(int id, String myId, String phone) throws Exception {
		RHBean bean = new RHBean();
		bean.setId(id);
		bean.setMyID(myId);
		bean.setPhone(phone);
		MyDB.setRHDB(context, bean);
		return bean;
	}

	@Test
	public void deletesRemoveWhatTheyName() throws Exception {
		household(0, "u1", "s1", "1", "A", false);
		MyDB.setLastYearDB(context, new LastYearBean());
		RHBean first = contact(0, "m1", "1");
		contact(0, "m2", "2");
		contact(0, "m3", "3");
		// Deleting by MyId removes the m2 row, whatever the phone and id on the bean.
		MyDB.deleteRHBeanByMyIdDB(context, contact(0, "m2", "9"));
		MyDB.deleteRHBeanDB(context, first);
		// Deleting with the first saved bean removes the m1 row, so only m3 is left.
		assertEquals("m3", all(Api.RHDBNAME, RHBean.class).get(0).getMyID());
		assertEquals(1, all(Api.RHDBNAME, RHBean.class).size());
		MyDB.deleteRHDB(context);
		MyDB.deleteHouseholdDB(context);
		MyDB.deleteLastyearDB(context);
		MyDB.deleteCunDB(context);
		MyDB.deleteHuQuestionDB(context);
		MyDB.deleteHuQuestionAnswerDB(context);
		assertEquals(0, all(Api.RHDBNAME, RHBean.class).size());
		// The bulk deletes empty each table, and reads after them give empty results.
		assertEquals("", households());
		assertEquals(0, all(Api.DBNAME, LastYearBean.class).size());
	}
}
