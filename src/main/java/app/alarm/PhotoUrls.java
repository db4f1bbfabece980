/*
 * Keeps a fixed table of https image links that callers pick by array index. The array is public,
 * static and not final, so any code can read, replace or reassign entries, and every caller sees
 * the same shared table. The Companion holds no members and only serves as the class's static
 * holder object.
 */
package app.alarm;

public final class PhotoUrls
{
	public static final PhotoUrls.Companion Companion = new PhotoUrls.Companion();

	/**
	 * Indexes run from 0 to photoUrls.length - 1; callers must keep their index inside that range,
	 * or the lookup throws ArrayIndexOutOfBoundsException.
	 */
	public static String[] photoUrls = new String[]
	{
		"https://c1.staticflickr.com/9/8560/29770781090_a3fd94d9b4_o_d.jpg",
		"https://c1.staticflickr.com/9/8523/29770798880_6577334ee0_o_d.jpg",
		"https://c2.staticflickr.com/6/5030/29437461954_93fec7044b_o_d.jpg",
		"https://c2.staticflickr.com/6/5085/29437473024_44d0bdf04f_o_d.jpg",
		"https://c2.staticflickr.com/6/5118/29770849590_745e4f74a7_o_d.jpg",
		"https://c2.staticflickr.com/6/5300/29981838951_8955fc6170_o_d.jpg",
		"https://c1.staticflickr.com/9/8508/29438171743_675ea97b98_o_d.jpg",
		"https://c1.staticflickr.com/9/8274/30065165865_7a191c4b2d_o_d.jpg",
		"https://c1.staticflickr.com/9/8445/30065213745_053312df96_o_d.jpg",
		"https://c2.staticflickr.com/6/5525/29437829624_42bf1dd180_o_d.jpg",
		"https://c2.staticflickr.com/6/5120/30031493486_f2cf3f8c89_o_d.jpg",
		"https://c1.staticflickr.com/9/8798/29952286572_2dbd4e5700_o_d.jpg",
		"https://c1.staticflickr.com/9/8687/29952379102_9a0d67d9ca_o_d.jpg",
		"https://c1.staticflickr.com/9/8378/29438777283_e007faf01c_o_d.jpg",
		"https://c2.staticflickr.com/6/5522/30065529765_6d5258be93_o_d.jpg",
		"https://c2.staticflickr.com/6/5071/29438854273_01f5d30a72_o_d.jpg",
		"https://c1.staticflickr.com/9/8537/30031791566_8dc6ea8316_o_d.jpg",
		"https://c2.staticflickr.com/6/5508/29439134643_b0dd59067d_o_d.jpg",
		"https://c1.staticflickr.com/9/8417/29439144323_a41eb73b92_o_d.jpg",
		"https://c1.staticflickr.com/9/8117/29438571404_c0d5d3238c_o_d.jpg",
		"https://c2.staticflickr.com/6/5257/29952980302_8d3b10bfe6_o_d.jpg",
		"https://c2.staticflickr.com/8/7477/29772132090_a4c1b43e1e_o_d.jpg",
		"https://c1.staticflickr.com/9/8103/29439423303_8edf41c445_o_d.jpg",
		"https://c1.staticflickr.com/9/8187/29772188210_807e3dd337_o_d.jpg",
		"https://c2.staticflickr.com/8/7535/30032337706_50981473fa_o_d.jpg",
		"https://c2.staticflickr.com/6/5253/29983136381_8336a5ee3b_o_d.jpg",
		"https://c2.staticflickr.com/6/5157/29438747854_ecf174969c_o_d.jpg",
		"https://c1.staticflickr.com/9/8548/29772247970_31d572ebb4_o_d.jpg",
		"https://c1.staticflickr.com/9/8819/29772264570_263b90f456_o_d.jpg",
		"https://c1.staticflickr.com/9/8732/29983185501_1a6f82e31d_o_d.jpg",
		"https://c1.staticflickr.com/9/8542/29953169592_bc5c4c0a46_o_d.jpg",
		"https://c1.staticflickr.com/9/8121/29438857484_2cab6dbca0_o_d.jpg",
		"https://c1.staticflickr.com/9/8751/29438866884_8487499cdd_o_d.jpg",
		"https://c2.staticflickr.com/6/5518/30032518246_dd3225904e_o_d.jpg",
		"https://c1.staticflickr.com/9/8285/29439655743_b63a6865a6_o_d.jpg",
		"https://c2.staticflickr.com/6/5588/29953220042_f48ceaf2cf_o_d.jpg",
		"https://c2.staticflickr.com/6/5639/29439677713_2005269d09_o_d.jpg",
		"https://c1.staticflickr.com/9/8273/29772468980_2773c8b641_o_d.jpg",
		"https://c1.staticflickr.com/9/8763/29983356891_9e51095b17_o_d.jpg",
		"https://c2.staticflickr.com/6/5517/30032656666_690728b94e_o_d.jpg",
		"https://c2.staticflickr.com/6/5127/29983458981_40e8f7efc3_o_d.jpg",
		"https://c1.staticflickr.com/9/8401/30032754756_eaab02edd2_o_d.jpg",
		"https://c1.staticflickr.com/9/8377/29439828553_cd660b1b60_o_d.jpg",
		"https://c1.staticflickr.com/9/8546/29439833343_ccdeef33dd_o_d.jpg",
		"https://c2.staticflickr.com/6/5698/30032794406_15a95b0842_o_d.jpg",
		"https://c1.staticflickr.com/9/8402/29983498981_b2ccb4d7b5_o_d.jpg",
		"https://c2.staticflickr.com/6/5121/29772667010_d5572b36c4_o_d.jpg",
		"https://c2.staticflickr.com/6/5607/29772689540_cc1c870cfe_o_d.jpg",
		"https://c1.staticflickr.com/9/8127/29772708490_8dc78d1300_o_d.jpg",
		"https://c2.staticflickr.com/6/5750/29439113024_ecdaf20d79_o_d.jpg",
		"https://c2.staticflickr.com/6/5814/30032961476_8d244ae910_o_d.jpg",
		"https://c2.staticflickr.com/6/5748/29772827360_85fde436eb_o_d.jpg",
		"https://c2.staticflickr.com/6/5551/30032982676_d4f2bfe8a0_o_d.jpg",
		"https://c2.staticflickr.com/6/5300/29440004803_20480e731a_o_d.jpg",
		"https://c2.staticflickr.com/6/5024/29983796351_704f52edbf_o_d.jpg",
		"https://c1.staticflickr.com/9/8282/29440106093_82310d1689_o_d.jpg",
		"https://c2.staticflickr.com/6/5169/30066959615_320c9fb06e_o_d.jpg",
		"https://c2.staticflickr.com/6/5807/29439340674_200d82ee11_o_d.jpg",
		"https://c2.staticflickr.com/6/5309/29439352624_bf80af7af5_o_d.jpg",
		"https://c2.staticflickr.com/6/5478/30033112276_f158aa9415_o_d.jpg",
		"https://c2.staticflickr.com/6/5714/29439458144_f067bcf5b2_o_d.jpg",
		"https://c2.staticflickr.com/6/5534/29983963811_50d2751cea_o_d.jpg",
		"https://c1.staticflickr.com/9/8537/29439483994_8a22629416_o_d.jpg",
		"https://c2.staticflickr.com/8/7524/29953813982_c51c87267a_o_d.jpg",
		"https://c2.staticflickr.com/6/5512/29983988541_c557a05414_o_d.jpg",
		"https://c2.staticflickr.com/8/7509/29439514624_4659cf2ec8_o_d.jpg",
		"https://c2.staticflickr.com/6/5721/30067172665_9d5b10e7aa_o_d.jpg",
		"https://c2.staticflickr.com/6/5813/29953837502_e8ca80cc12_o_d.jpg",
		"https://c2.staticflickr.com/6/5481/29953844542_d269116834_o_d.jpg",
		"https://c1.staticflickr.com/9/8742/29773136820_938825fc35_o_d.jpg",
		"https://c1.staticflickr.com/9/8393/29953928762_dd58e41987_o_d.jpg",
		"https://c2.staticflickr.com/6/5073/30067291195_a0188e6cbf_o_d.jpg",
		"https://c2.staticflickr.com/6/5215/30033430346_50d9294f21_o_d.jpg",
		"https://c1.staticflickr.com/9/8275/29773355760_251b478369_o_d.jpg",
		"https://c1.staticflickr.com/9/8133/29440474743_fd5234f81e_o_d.jpg",
		"https://c2.staticflickr.com/6/5124/29439737644_ae1b91dde6_o_d.jpg",
		"https://c2.staticflickr.com/8/7562/29773390600_03cff46b61_o_d.jpg",
		"https://c1.staticflickr.com/9/8149/29440503723_12f0e64532_o_d.jpg",
		"https://c2.staticflickr.com/6/5207/29773419260_db9c209713_o_d.jpg",
		"https://c2.staticflickr.com/6/5752/29439758184_4783897e97_o_d.jpg",
		"https://c2.staticflickr.com/6/5237/30067590265_083dd41098_o_d.jpg",
		"https://c2.staticflickr.com/6/5110/29439865854_7caaabaebe_o_d.jpg",
		"https://c2.staticflickr.com/8/7482/30067611355_f69879b399_o_d.jpg",
		"https://c2.staticflickr.com/6/5031/29954223382_aa391a4c9a_o_d.jpg",
		"https://c2.staticflickr.com/8/7493/29773512660_305773acc9_o_d.jpg",
		"https://c2.staticflickr.com/6/5062/29773520460_7314e39254_o_d.jpg",
		"https://c1.staticflickr.com/9/8553/30067650385_d963309838_o_d.jpg",
		"https://c2.staticflickr.com/6/5281/29984389261_597c78c0a5_o_d.jpg",
		"https://c1.staticflickr.com/9/8754/30033697346_d9e1b4b0eb_o_d.jpg",
		"https://c1.staticflickr.com/9/8469/29439938784_698c49ba55_o_d.jpg",
		"https://c2.staticflickr.com/6/5744/29984464131_9f116e4b3d_o_d.jpg",
		"https://c1.staticflickr.com/9/8553/29773663570_fd554d9fd6_o_d.jpg",
		"https://c2.staticflickr.com/6/5258/30033857236_2e7baac759_o_d.jpg",
		"https://c2.staticflickr.com/6/5258/30033857236_2e7baac759_o_d.jpg",
		"https://c1.staticflickr.com/9/8543/30067810355_22d4209472_o_d.jpg",
		"https://c2.staticflickr.com/6/5322/29954376012_ac052c8c85_o_d.jpg",
	};

	public static final class Companion
	{

		private Companion()
		{

		}
	}
}
